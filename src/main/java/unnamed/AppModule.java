/*
 * Declares the Dagger bindings for application-wide objects, each scoped @Singleton so a component
 * builds it at most once. Most providers simply construct a fresh helper. The ones that take
 * arguments form a chain: the stored application yields the android_id string, that string is
 * hashed into the md5 string, and provideAdRequest consumes the md5 string. The @Named qualifiers
 * keep the two String bindings apart, so changing a name on one side requires matching it on the
 * other.
 */
package unnamed;

import android.content.res.Resources;
import android.provider.Settings;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mibenor.sourcecodeviewer.common.AppClass;

import dagger.Module;
import dagger.Provides;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class AppModule {

    public static final String TAG = "AppModule";

    /**
     * Assigned only by the constructor and returned unchanged by provideAppClass, so whatever
     * application instance the module is built with becomes the AppClass binding for the whole
     * graph.
     */
    private AppClass appClass;

    public AppModule(AppClass app) {
        appClass = app;
    }

    @Provides
    @Singleton
    public FeatureHost provideFeatureHost() {
        return new FeatureHost();
    }

    @Provides
    @Singleton
    public RewardAdManager provideRewardAdManager() {
        return new RewardAdManager();
    }

    @Provides
    @Singleton
    public BillingHelper provideBillingHelper() {
        return new BillingHelper();
    }

    @Provides
    @Singleton
    public SubscriptionManager provideSubscriptionManager() {
        return new SubscriptionManager();
    }

    @Provides
    @Singleton
    public DeepLinkHandler provideDeepLinkHandler() {
        return new DeepLinkHandler();
    }

    @Provides
    @Singleton
    public NotificationHandler provideNotificationHandler() {
        return new NotificationHandler();
    }

    @Provides
    @Singleton
    public CampaignDialog provideCampaignDialog() {
        return new CampaignDialog();
    }

    @Provides
    @Singleton
    public AdBannerManager provideAdBannerManager() {
        return new AdBannerManager();
    }

    /**
     * The md5 value is only passed to Logger.log under the tag "ad**"; the returned request is a
     * plain builder result with nothing added, yet declaring the parameter forces the whole
     * android_id and md5 chain to be resolved first.
     */
    @Provides
    @Singleton
    public AdRequest provideAdRequest(@Named("md5") String md5) {
        Logger.log("ad**", "release:" + md5);
        return new AdRequest.Builder().build();
    }

    @Provides
    @Singleton
    public AppClass provideAppClass() {
        return appClass;
    }

    /**
     * Receives the AppClass binding from provideAppClass through the graph rather than reading the
     * field directly.
     */
    @Provides
    @Singleton
    public AppSettings provideAppSettings(AppClass app) {
        return new AppSettings(app);
    }

    @Provides
    @Singleton
    public FileUtils provideFileUtils(){
        return new FileUtils();
    }

    @Provides
    @Singleton
    @Named("android_id")
    public String provideAndroidId(AppClass mApplication) {
        return Settings.Secure.getString(mApplication.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * Turns android_id into a lowercase hexadecimal MD5 digest string.
     */
    @Provides
    @Singleton
    @Named("md5")
    public String provideMd5Hash(@Named("android_id") String android_id) {
        StringBuffer buf = new StringBuffer();
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // getBytes() with no argument encodes using the platform default charset.
            md5.update(android_id.getBytes());
            byte[] md5s = md5.digest();
            // MD5 yields 16 bytes, so a successful run produces 32 characters. Masking with 0xff
            // stops sign extension: byte -1 becomes 255 and prints as "ff" instead of "ffffffff",
            // while byte 10 prints as "a" and the padding loop turns it into "0a".
            for (int i = 0; i < md5s.length; i++) {
                // pad each byte to two hex digits
                String tmp = Integer.toHexString(0xff & md5s[i]);
                while (tmp.length() < 2) {
                    tmp = "0" + tmp;
                }
                buf.append(tmp);
            }
        } catch (NoSuchAlgorithmException e) {
            Log.i("TAG", "e.printStackTrace()");
            // If MD5 is unavailable, the empty string becomes the md5 binding and still reaches
            // provideAdRequest.
            return "";
        }
        return buf.toString();
    }

    /**
     * Returns the Resources of the stored application, reached through the AppClass binding.
     */
    @Provides
    @Singleton
    public Resources provideResources(AppClass mApplication) {
        return mApplication.getResources();
    }


    /**
     * A Gson built with default GsonBuilder settings.
     */
    @Provides
    @Singleton
    public Gson provideGson() {
        return new GsonBuilder().create();
    }

    @Provides
    @Singleton
    public AssetJsonLoader provideJsonParser() {
        return new AssetJsonLoader();
    }

    @Provides
    @Singleton
    public MediaFileStore provideFileStore() {
        return new MediaFileStore();
    }

    @Provides
    @Singleton
    public RemoteConfigReader provideRemoteConfigReader() {
        return new RemoteConfigReader();
    }

    @Provides
    @Singleton
    public DialogHelper provideDialogHelper() {
        return new DialogHelper();
    }

    @Provides
    @Singleton
    public ShareHelper provideShareHelper() {
        return new ShareHelper();
    }

    @Provides
    @Singleton
    public SplashBannerManager provideSplashBannerManager() {
        return new SplashBannerManager();
    }

    @Provides
    @Singleton
    public AdmobBannerManager provideAdmobBannerManager() {
        return new AdmobBannerManager();
    }

    @Provides
    @Singleton
    public FacebookBannerManager provideFacebookBannerManager() {
        return new FacebookBannerManager();
    }

    @Provides
    @Singleton
    public FileScanner provideFileScanner() {
        return new FileScanner();
    }

    @Provides
    @Singleton
    public FacebookInterstitialManager provideFacebookInterstitialManager() {
        return new FacebookInterstitialManager();
    }

    @Provides
    @Singleton
    public RecentFilesManager provideRecentFilesManager() {
        return new RecentFilesManager();
    }

    @Provides
    @Singleton
    public JsonFileUpdater provideJsonFileUpdater() {
        return new JsonFileUpdater();
    }

    /**
     * Hands back the FirebaseDatabase default instance rather than constructing one.
     */
    @Provides
    @Singleton
    public FirebaseDatabase provideFirebaseDatabase() {
        return FirebaseDatabase.getInstance();
    }

    @Provides
    @Singleton
    public StorageFinder provideStorageFinder() {
        return new StorageFinder();
    }

    @Provides
    @Singleton
    public PlayStoreLauncher providePlayStoreLauncher() {
        return new PlayStoreLauncher();
    }

    @Provides
    @Singleton
    public SupportedFilesScanner provideSupportedFilesScanner() {
        return new SupportedFilesScanner();
    }

    @Provides
    @Singleton
    public NativeInterstitialAdManager provideNativeInterstitialAdManager() {
        return new NativeInterstitialAdManager();
    }

    @Provides
    @Singleton
    public FileNavigator provideFileNavigator() {
        return new FileNavigator();
    }

    @Provides
    @Singleton
    public InterstitialAdPolicy provideInterstitialAdPolicy() {
        return new InterstitialAdPolicy();
    }

    @Provides
    @Singleton
    public InterstitialAdManager provideInterstitialAdManager() {
        return new InterstitialAdManager();
    }

    @Provides
    @Singleton
    public ConfigInitializer provideConfigInitializer() {
        return new ConfigInitializer();
    }

    @Provides
    @Singleton
    public ExitPromoDialog provideExitPromoDialog() {
        return new ExitPromoDialog();
    }

    @Provides
    @Singleton
    public AdModelProvider provideAdModelProvider() {
        return new AdModelProvider();
    }
}
