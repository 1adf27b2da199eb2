/*
 * Declares the application's Dagger component: Dagger generates an implementation that fills the
 * @Inject fields of each listed type from the bindings in AppModule. Classes obtain it through
 * AppClass.getComponent() and call inject(this), usually in their constructor before touching
 * injected fields. A class that has no method here cannot be injected that way, so a new injected
 * class needs its own method.
 */
package unnamed;

import com.mibenor.sourcecodeviewer.activities.BaseActivity;
import com.mibenor.sourcecodeviewer.activities.MainActivity;
import com.mibenor.sourcecodeviewer.activities.MatchingFilesActivity;
import com.mibenor.sourcecodeviewer.activities.PermissionActivity;
import com.mibenor.sourcecodeviewer.activities.SplashActivity;
import com.mibenor.sourcecodeviewer.helpers.views.FileInfoView;
import com.mibenor.sourcecodeviewer.internalstorage.FileChooserActivity;
import com.mibenor.sourcecodeviewer.notifications.service.ViewerMessageListenerService;
import com.mibenor.sourcecodeviewer.recycleviews.MatchingFilesGridRecycler;
import com.mibenor.sourcecodeviewer.recycleviews.SupportedFilesGridRecycler;
import com.mibenor.sourcecodeviewer.showpdf.activities.PdfContentViewActivity;
import com.mibenor.sourcecodeviewer.showpdf.recycleviews.ConvertedPdfFilesGridRecycler;
import com.mibenor.sourcecodeviewer.showpdf.recycleviews.PdfRootFolderGridRecycler;
import com.mibenor.sourcecodeviewer.sourcecode.SourceCodeActivity;

import dagger.Component;

import javax.inject.Singleton;

/**
 * This scope must match the scope of any scoped bindings in AppModule, or Dagger rejects the graph
 * at build time; scoped bindings are shared for the life of one component instance.
 */
@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent {

    // Members injection follows the declared parameter type: this method fills only fields
    // declared in BaseActivity and its superclasses, so a subclass with its own @Inject fields
    // needs its own method, as MainActivity has.
    void inject(BaseActivity baseActivity);

    void inject(MainActivity mainActivity);

    void inject(MatchingFilesActivity matchingFilesActivity);

    void inject(PermissionActivity permissionActivity);

    void inject(SplashActivity splashActivity);

    void inject(FileInfoView fileInfoView);

    void inject(FileChooserActivity fileChooserActivity);

    void inject(ViewerMessageListenerService viewerMessageListenerService);

    void inject(MatchingFilesGridRecycler matchingFilesGridRecycler);

    void inject(SupportedFilesGridRecycler supportedFilesGridRecycler);


    void inject(PdfContentViewActivity pdfContentViewActivity);

    void inject(ConvertedPdfFilesGridRecycler convertedPdfFilesGridRecycler);

    void inject(PdfRootFolderGridRecycler pdfRootFolderGridRecycler);

    void inject(SourceCodeActivity sourceCodeActivity);

    void inject(InterstitialAdManager interstitialAdManager);

    void inject(AdmobBannerManager admobBannerManager);

    // Passing a BaseAds reference fills only fields declared in BaseAds; AdBannerManager and
    // RewardAdManager call inject(this) with their own type, which picks their overloads and also
    // covers inherited @Inject fields.
    void inject(BaseAds baseAds);

    void inject(AdModelProvider adModelProvider);

    void inject(InterstitialAdPolicy interstitialAdPolicy);

    void inject(AdBannerManager adBannerManager);

    void inject(RewardAdManager rewardAdManager);

    // RecentFilesManager uses this to receive its Gson instance, which getRecentFiles and
    // addRecentFile both rely on.
    void inject(RecentFilesManager recentFilesManager);

    void inject(RemoteConfigUtil remoteConfigUtil);

    void inject(BaseListFragment baseListFragment);

    void inject(SupportedFilesFragment supportedFilesFragment);

    void inject(MatchingFilesFragment matchingFilesFragment);

    void inject(RecentFilesFragment recentFilesFragment);

    void inject(FeedbackHelper feedbackHelper);

    void inject(StoragePermissionHelper storagePermissionHelper);

    void inject(BillingHelper billingHelper);

    void inject(SubscriptionManager subscriptionManager);

    void inject(CampaignDialog campaignDialog);

    void inject(NotificationHandler notificationHandler);

    void inject(ExitPromoDialog exitPromoDialog);

    void inject(MyPdfFilesFragment myPdfFilesFragment);

    void inject(PdfPagerFragment pdfPagerFragment);

    void inject(PdfFolderFragment pdfFolderFragment);

    void inject(PdfPageRenderer pdfPageRenderer);

    void inject(BackPressHandler backPressHandler);

    void inject(DeepLinkHandler deepLinkHandler);

    void inject(DialogHelper dialogHelper);

    void inject(MediaFileStore mediaFileStore);

    void inject(AssetJsonLoader assetJsonLoader);

    void inject(ConfigInitializer configInitializer);

    void inject(FileScanner fileScanner);

    void inject(PlayStoreLauncher playStoreLauncher);

    void inject(FileNavigator fileNavigator);

    void inject(FeatureHost featureHost);

    void inject(AdBannerController adBannerController);

    void inject(StorageFinder storageFinder);

    void inject(ShareHelper shareHelper);

    void inject(SupportedFilesScanner supportedFilesScanner);

    void inject(PdfPrinter pdfPrinter);

    void inject(RemoteConfigLoader remoteConfigLoader);

    void inject(JsonFileUpdater jsonFileUpdater);
}
