package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the single injected field, jsonParser, from its provider.
 */
public final class RecentFilesManagerMembersInjector implements MembersInjector<RecentFilesManager> {
  private Provider<htj> jsonParserProvider;

  @Override
  public void injectMembers(RecentFilesManager instance) {
    injectJsonParser(instance, jsonParserProvider.get());
  }

  public static void injectJsonParser(RecentFilesManager instance, htj jsonParser) {
    instance.jsonParser = jsonParser;
  }
}
