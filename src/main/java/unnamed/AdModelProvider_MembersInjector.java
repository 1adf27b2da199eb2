/*
 * Keeps the AppSettings and AssetJsonLoader providers. On each injection it asks each provider
 * once and writes the results into AdModelProvider's adPrefs and jsonParser through the two public
 * static setters.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdModelProvider_MembersInjector implements MembersInjector<AdModelProvider> {

  private Provider<AppSettings> adPrefsProvider;

  private Provider<AssetJsonLoader> jsonParserProvider;

  public AdModelProvider_MembersInjector(Provider<AppSettings> adPrefsProvider,
      Provider<AssetJsonLoader> jsonParserProvider) {
    this.adPrefsProvider = adPrefsProvider;
    this.jsonParserProvider = jsonParserProvider;
  }

  /**
   * Static, so the field can be set on any instance without building this injector; the value is
   * stored as given, null included.
   */
  public static void injectAdPrefs(AdModelProvider instance, AppSettings adPrefs) {
    instance.adPrefs = adPrefs;
  }

  public static void injectJsonParser(AdModelProvider instance, AssetJsonLoader jsonParser) {
    instance.jsonParser = jsonParser;
  }

  /**
   * Sets both fields before AdModelProvider's constructor finishes. getAdUnitModel needs both
   * adPrefs and jsonParser.
   */
  @Override
  public void injectMembers(AdModelProvider instance) {
    injectAdPrefs(instance, adPrefsProvider.get());
    injectJsonParser(instance, jsonParserProvider.get());
  }
}
