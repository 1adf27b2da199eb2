/*
 * Hands RecentFilesManager a Gson instance; injectMembers takes one value from the provider per
 * call and stores it with setJsonParser.
 */
package unnamed;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the single injected field, jsonParser, from its provider.
 */
public final class RecentFilesManager_MembersInjector implements MembersInjector<RecentFilesManager> {
  private Provider<Gson> jsonParserProvider;

  public RecentFilesManager_MembersInjector(Provider<Gson> jsonParserProvider) {
    this.jsonParserProvider = jsonParserProvider;
  }

  @Override
  public void injectMembers(RecentFilesManager instance) {
    setJsonParser(instance, jsonParserProvider.get());
  }

  /**
   * Static, so a Gson can be set directly without a provider; null is stored as is.
   */
  public static void setJsonParser(RecentFilesManager instance, Gson jsonParser) {
    instance.jsonParser = jsonParser;
  }
}
