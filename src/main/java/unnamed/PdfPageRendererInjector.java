package unnamed;

import com.mibenor.sourcecodeviewer.common.AppClass;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PdfPageRendererInjector implements MembersInjector {
  private Provider<MediaFileStore> pageStoreProvider;

  private Provider<AppClass> appClassProvider;

  private Provider<RemoteConfigReader> settingsProvider;

  private Provider<ImageSaver> imageSaverProvider;

  private Provider<AppSettings> analyticsProvider;

  public static void injectPageStore(PdfPageRenderer instance, MediaFileStore pageStore) {
    instance.pageStore = pageStore;
  }

  public static void injectAppContext(PdfPageRenderer instance, AppClass appContext) {
    instance.appContext = appContext;
  }

  public static void injectSettings(PdfPageRenderer instance, RemoteConfigReader settings) {
    instance.settings = settings;
  }

  public static void injectImageSaver(PdfPageRenderer instance, ImageSaver imageSaver) {
    instance.imageSaver = imageSaver;
  }

  public static void injectAnalytics(PdfPageRenderer instance, AppSettings analytics) {
    instance.analytics = analytics;
  }

  /**
   * Each call takes a new get() from every provider, in field order.
   */
  public void injectAll(PdfPageRenderer instance) {
    PdfPageRendererInjector.injectPageStore(instance, pageStoreProvider.get());
    PdfPageRendererInjector.injectAppContext(instance, appClassProvider.get());
    PdfPageRendererInjector.injectSettings(instance, settingsProvider.get());
    PdfPageRendererInjector.injectImageSaver(instance, imageSaverProvider.get());
    PdfPageRendererInjector.injectAnalytics(instance, analyticsProvider.get());
  }

@Override
public void injectMembers(Object instance) {
        injectAll(((PdfPageRenderer)instance));
        }
        }
