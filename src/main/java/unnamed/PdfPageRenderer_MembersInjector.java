/*
 * Fills the five injected fields of PdfPageRenderer. Each field has its own static setter that
 * only assigns. injectAll calls those setters with a value from the matching provider.
 * injectMembers, the untyped entry point, casts its argument and forwards to injectAll. No
 * base-class injector is called, so all five fields are set here.
 */
package unnamed;

import com.mibenor.sourcecodeviewer.common.AppClass;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PdfPageRenderer_MembersInjector implements MembersInjector {
  /**
   * Go by each provider's generic type: pageStore takes a MediaFileStore, appContext an AppClass,
   * settings a RemoteConfigReader and imageSaver a FileUtils.
   */
  private Provider<MediaFileStore> pageStoreProvider;

  private Provider<AppClass> appClassProvider;

  private Provider<RemoteConfigReader> settingsProvider;

  private Provider<FileUtils> imageSaverProvider;

  private Provider<AppSettings> appSettingsProvider;

  public PdfPageRenderer_MembersInjector(Provider<MediaFileStore> pageStoreProvider,
      Provider<AppClass> appClassProvider, Provider<RemoteConfigReader> settingsProvider,
      Provider<FileUtils> imageSaverProvider, Provider<AppSettings> appSettingsProvider) {
    this.pageStoreProvider = pageStoreProvider;
    this.appClassProvider = appClassProvider;
    this.settingsProvider = settingsProvider;
    this.imageSaverProvider = imageSaverProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  /**
   * Plain assignment; a null argument is stored as is.
   */
  public static void injectPageStore(PdfPageRenderer instance, MediaFileStore pageStore) {
    instance.pageStore = pageStore;
  }

  public static void injectAppContext(PdfPageRenderer instance, AppClass appContext) {
    instance.appContext = appContext;
  }

  public static void injectSettings(PdfPageRenderer instance, RemoteConfigReader settings) {
    instance.settings = settings;
  }

  public static void injectImageSaver(PdfPageRenderer instance, FileUtils imageSaver) {
    instance.imageSaver = imageSaver;
  }

  public static void injectAppSettings(PdfPageRenderer instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }

  /**
   * Each call takes a new get() from every provider, in field order.
   */
  public void injectAll(PdfPageRenderer instance) {
    PdfPageRenderer_MembersInjector.injectPageStore(instance, pageStoreProvider.get());
    PdfPageRenderer_MembersInjector.injectAppContext(instance, appClassProvider.get());
    PdfPageRenderer_MembersInjector.injectSettings(instance, settingsProvider.get());
    PdfPageRenderer_MembersInjector.injectImageSaver(instance, imageSaverProvider.get());
    PdfPageRenderer_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
  }

/**
 * The cast is unchecked, so any object other than a PdfPageRenderer fails with ClassCastException
 * before any provider is called.
 */
@Override
public void injectMembers(Object instance) {
        injectAll(((PdfPageRenderer)instance));
        }
        }
