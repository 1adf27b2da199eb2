/*
 * Fills the jsonMapper and prefs fields of an AssetJsonLoader. injectMembers hands off to
 * injectFields, which takes one value from each provider and passes it to a static setter that
 * only assigns the field, so either setter can also be called alone.
 */
package unnamed;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssetJsonLoader_MembersInjector implements MembersInjector<AssetJsonLoader> {
  private Provider<AppSettings> prefsProvider;

  private Provider<Gson> jsonMapperProvider;

  public AssetJsonLoader_MembersInjector(Provider<AppSettings> prefsProvider,
      Provider<Gson> jsonMapperProvider) {
    this.prefsProvider = prefsProvider;
    this.jsonMapperProvider = jsonMapperProvider;
  }

  @Override
  public void injectMembers(final AssetJsonLoader instance) {
      injectFields(instance);
  }

  public void injectFields(final AssetJsonLoader instance) {
      // jsonMapper is set before prefs; neither setter reads the other field.
      setJsonMapper(instance, jsonMapperProvider.get());
      setPrefs(instance, prefsProvider.get());
  }

  public static void setPrefs(final AssetJsonLoader instance, final AppSettings param) {
      instance.prefs = param;
  }

  public static void setJsonMapper(final AssetJsonLoader instance, final Gson param) {
      instance.jsonMapper = param;
  }
}
