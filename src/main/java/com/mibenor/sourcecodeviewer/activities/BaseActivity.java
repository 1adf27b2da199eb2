/*
 * Builds every screen from a shared shell. onCreate injects dependencies, registers with EventBus,
 * applies the saved language, inflates activity_base, puts the subclass layout from getLayoutId
 * into content_layout, then calls initViews with it. One bottom banner lives in ad_container:
 * showBannerAd uses the primary AdMob banner, falls back to the secondary one, or requests a load
 * and waits for local broadcasts whose receivers show the loaded banner or hand over to a Facebook
 * banner. Between onStart and onStop a connectivity receiver retries the banner. Whether ads apply
 * is reread from preferences in onCreate and onResume, and MainActivity uses its own banner slots.
 */
package com.mibenor.sourcecodeviewer.activities;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.ads.AdView;
import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.common.AppClass;

import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdmobBannerManager;
import unnamed.AnalyticsEvents;
import unnamed.AppSettings;
import unnamed.DialogHelper;
import unnamed.EventMessage;
import unnamed.ExceptionLogger;
import unnamed.FacebookBannerManager;
import unnamed.FacebookInterstitialManager;
import unnamed.FragmentHelper;
import unnamed.InterstitialAdManager;
import unnamed.InterstitialAdPolicy;
import unnamed.Logger;
import unnamed.MediaFileStore;
import unnamed.NativeInterstitialAdManager;
import unnamed.NetworkChecker;
import unnamed.RemoteConfigReader;
import unnamed.StoragePermissionHelper;

/**
 * Base for the app's screens. It puts the subclass layout into content_layout, keeps one banner in
 * ad_container, and counts opens per screen class. It is also registered with EventBus
 * between onCreate and onDestroy.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected FragmentHelper navHelper;
    public AdView adView;
    public Toolbar toolbar;
    /**
     * Always opposites of each other: both are assigned together from isFreeVersion, in onCreate
     * and again in onResume.
     */
    public boolean adsEnabled, adsDisabled;
    /**
     * Starts true, but onCreate overwrites it after initViews returns with the interstitial
     * policy's answer for this class, so a value set inside initViews does not last.
     */
    public boolean firstLaunch = true;
    public boolean hasPermission;
    public String className;
    @Inject
    public MediaFileStore mediaFileStore;
    @Inject
    public RemoteConfigReader remoteConfigReader;
    @Inject
    public InterstitialAdManager interstitialAdManager;

    @Inject
    public InterstitialAdPolicy interstitialAdPolicy;
    @Inject
    public NativeInterstitialAdManager nativeInterstitialAdManager;

    @Inject
    public FacebookInterstitialManager facebookInterstitialManager;
    @Inject
    public AppSettings preferences;
    public StoragePermissionHelper permissionHelper;
    public long launchCount = 0;
    @Inject
    public DialogHelper dialogHelper;
    @Inject
    public AdmobBannerManager bannerAds;
    @Inject
    public FacebookBannerManager fbBannerAds;
    public Handler handler;
    /**
     * Whether this screen's primary banner is ready: copied from bannerAds by updateAdViewState,
     * set true by adLoadedReceiver and false by adFailedReceiver.
     */
    boolean admobLoaded;
    /**
     * Readiness of the secondary banner for this screen kind, written by isSecondaryAdLoaded.
     */
    boolean secondaryAdLoaded;
    private LinearLayout adContainer;
    private View contentView;
    /**
     * Connection is assumed unless the intent has extras, its internetStatus is false and the
     * network check also fails. For example, extras with internetStatus false but a reachable
     * network still count as connected.
     */
    private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            boolean isConnected = true;
            if (extras != null) {
                boolean internet = NetworkChecker.isNetworkAvailable(context);
                if (!extras.getBoolean("internetStatus") && !internet) {
                    isConnected = false;
                }
            }
            // Retries only while no banner view is on screen, so a visible banner is not replaced
            // on every connectivity change.
            if ((adView == null || !adView.isShown()) && isConnected) {
                showBannerAd();
            }

        }
    };

    /**
     * Gets the inflated subclass layout after the toolbar lookup and the first banner attempt;
     * firstLaunch is reassigned right after it returns.
     */
    protected abstract void initViews(View view);

    /**
     * Layout resource that onCreate inflates once into content_layout.
     */
    protected abstract int getLayoutId();

    /**
     * Creates the helper on first use; onCreate calls this, so onRequestPermissionsResult finds it
     * set.
     */
    public StoragePermissionHelper getPermissionHelper() {
        if (permissionHelper == null) {
            permissionHelper = new StoragePermissionHelper(this);
        }
        return permissionHelper;
    }

    /**
     * adContainer is null until onCreate finds ad_container; before that, this and showAdContainer
     * do nothing.
     */
    public void hideAdContainer() {
        if (adContainer != null) {
            adContainer.setVisibility(View.GONE);
        }
    }

    public void showAdContainer() {
        if (adContainer != null) {
            adContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes first, so preferences and the other injected fields are ready for
        // applyLanguage and the rest of onCreate.
        AppClass.getComponent().inject(this);
        super.onCreate(savedInstanceState);
        // Unregistered in onDestroy. EventBus needs at least one @Subscribe method on the class,
        // which onEvent provides.
        EventBus.getDefault().register(this);
        // Runs before setContentView so the shell and subclass layouts inflate with the chosen
        // locale's resources.
        applyLanguage();
        setContentView(R.layout.activity_base);
        handler = new Handler();

        className = getClass().getSimpleName();
        AnalyticsEvents.logActivityLaunched(className);
        // Counter kept per simple class name: a stored 3 is written back as 4 on this open.
        long openCount = preferences.getOpenTimestamp(className);
        preferences.setOpenTimestamp(className, openCount + 1);
        adsEnabled = preferences.isFreeVersion();
        adsDisabled = !adsEnabled;
        navHelper = new FragmentHelper(this);

        permissionHelper = getPermissionHelper();
        // Read once here; nothing in this class updates it later.
        hasPermission = permissionHelper.hasStoragePermissions();

        FrameLayout contentLayout = findViewById(R.id.content_layout);
        // Inflated without a parent, so the subclass root's layout attributes are ignored and
        // FrameLayout's defaults apply when it is added.
        contentView = getLayoutInflater().inflate(getLayoutId(), null);
        // The toolbar is looked up before initViews so that subclasses can use it. MainActivity
        // passes it to ActionBarDrawerToggle.
        toolbar = findViewById(R.id.tool_bar);
        contentLayout.addView(contentView);

        // Must be found before showBannerAd, which calls removeAllViews on it without a null
        // check.
        adContainer = findViewById(R.id.ad_container);
        showBannerAd();

        initViews(contentView);

        // This is assigned after initViews, so the check below uses this value. The app-open
        // interstitial is shown only for free users.
        firstLaunch = interstitialAdPolicy.shouldShowOnAppOpen(className);

        if (firstLaunch) {
            if (adsEnabled) {
                interstitialAdManager.showAd(interstitialAdManager.getInterstitialAd(), true);

            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before teardown so no purchase event reaches a destroyed screen.
        EventBus.getDefault().unregister(this);
        // A banner result still pending no longer reaches this screen's views.
        unregisterLoadedReceiver();
        unregisterFailedReceiver();

        // Leaving any screen other than MainActivity as a free user asks each ad manager for fresh
        // interstitials, banners and native ads.
        if ((!(this instanceof MainActivity) && adsEnabled)) {
            interstitialAdManager.loadAds();
            bannerAds.refreshBanners();
            nativeInterstitialAdManager.requestNativeAd();
            fbBannerAds.refreshBanners();
            facebookInterstitialManager.preloadInterstitial();
        }
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(EventMessage inAppPaymentSuccess) {
        if (inAppPaymentSuccess != null) {
            if (inAppPaymentSuccess.getType().equals(EventMessage.IN_APP_SUB_PURCHASE_SUCCESS)) {
                dialogHelper.showShareDialog(this, getString(R.string.congrats_purchase_success));
                hideAdContainer();
            }
        }
    }

    /**
     * Looks up tool_bar again if onCreate found none; returns null when the layout has none, and
     * then no action bar is installed.
     */
    protected Toolbar setupToolbar(String header) {
        if (toolbar == null) {
            toolbar = findViewById(R.id.tool_bar);
        }
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setTitle(header);
            }
        }
        return toolbar;
    }

    /**
     * Has an effect only once setupToolbar has installed the toolbar as the action bar.
     */
    protected void setToolbarTitle(String header) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(header);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the screen; every item is reported handled, so subclasses that return
        // super's result return true.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }


    /**
     * Forwards the result to the {@link StoragePermissionHelper}.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults) {
        permissionHelper.onPermissionResult(requestCode, perms, grantResults, this);
    }

    @Override
    public void onResume() {
        // Reread on every resume, so a change to the free-version flag since onCreate takes effect
        // when the screen comes back.
        adsEnabled = preferences.isFreeVersion();
        adsDisabled = !adsEnabled;
        if (adsDisabled) {
            hideAdContainer();
        }

        // A banner object that exists but is not on screen triggers a fresh load without the
        // Facebook fallback receiver.
        if (adView != null && adsEnabled && !adView.isShown()) {
            loadBannerAds(false);
        }
        super.onResume();

    }


    @Override
    public void onStart() {
        super.onStart();

        // API 24 and up listen to the system connectivity broadcast; lower versions to the local
        // internetStatusChange broadcast, whose extras the receiver reads.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } else {
            LocalBroadcastManager.getInstance(this).registerReceiver(connectivityReceiver, new IntentFilter("internetStatusChange"));
        }

    }

    @Override
    public void onStop() {
        // Mirrors the branch in onStart so the receiver is removed from the same place it was
        // registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            unregisterReceiver(connectivityReceiver);
        } else {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(connectivityReceiver);
        }

        super.onStop();
    }


    /**
     * Sets both the JVM default locale and the base context's resources to the saved language; for
     * example a stored "de" makes later getString calls return German resources where present.
     */
    public void applyLanguage() {
        String language = preferences.getLocale();
        Locale locale = new Locale(language);

        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

    }


    /**
     * Points adView at this screen kind's primary banner and copies its loaded flag. Synchronized
     * on the activity, as are pickAdView, loadBannerAds and addAdmobBannerToLayout.
     */
    private synchronized void updateAdViewState() {
        if (this instanceof MainActivity) {
            adView = bannerAds.getMainBottomBanner();
            admobLoaded = bannerAds.isMainBottomLoaded();
        } else {
            adView = bannerAds.getPageBottomBanner();
            admobLoaded = bannerAds.isOtherLoaded();
        }
    }

    /**
     * Switches adView to the secondary banner; showBannerAd calls it only when that banner reports
     * loaded.
     */
    private synchronized void pickAdView() {
        if (this instanceof MainActivity) {
            adView = bannerAds.getMainBottomAcBanner();
        } else {
            adView = bannerAds.getPageBottomAcBanner();
        }
    }

    /**
     * Always listens for the loaded broadcast, and for the failure broadcast only when
     * isFbAdNeeded. Only showBannerAd passes true, so only that path can fall back to Facebook.
     * The loaded flag is cleared before the request, then adView and admobLoaded are refreshed.
     */
    private synchronized void loadBannerAds(boolean isFbAdNeeded) {

        registerLoadedReceiver();
        if (isFbAdNeeded) {
            registerFailedReceiver();
        }


        if (this instanceof MainActivity) {
            bannerAds.setMainBottomLoaded(false);
            bannerAds.loadBanner(bannerAds.getMainBottomBanner());
        } else {
            bannerAds.setOtherLoaded(false);
            bannerAds.loadBanner(bannerAds.getPageBottomBanner());
        }
        updateAdViewState();
    }

    /**
     * Order of choice: the primary banner if present and loaded, else the secondary if loaded,
     * else a new load whose result arrives by broadcast. For example, admobLoaded false and
     * secondaryAdLoaded true make pickAdView swap adView and show the secondary banner.
     */
    private void showBannerAd() {

        updateAdViewState();
        secondaryAdLoaded = isSecondaryAdLoaded();

        // The flags above are refreshed even for paid users, so adView still tracks the current
        // banner.
        if (adsDisabled) {
            Logger.debug(className, "return");
            return;
        }


        Logger.log(className, "isAdmobBAdLoaded: " + admobLoaded + " : isAdmobBAdAcLoaded" + secondaryAdLoaded, false);


        if (adView == null || !admobLoaded) {
            // primary banner not ready: use the secondary one, or request a new banner

            if (secondaryAdLoaded) {
                pickAdView();
            } else {
                loadBannerAds(true);
                return;
            }
        }

        // Cleared first so the container never holds two banners at once.
        adContainer.removeAllViews();
        bannerAds.showInLayout(adContainer, adView);

    }

    /**
     * Stores the result in secondaryAdLoaded as well as returning it.
     */
    private boolean isSecondaryAdLoaded() {
        if (this instanceof MainActivity) {
            secondaryAdLoaded = bannerAds.isMainBottomAcLoaded();
        } else {
            secondaryAdLoaded = bannerAds.isPageBottomAcLoaded();
        }
        return secondaryAdLoaded;
    }

    private void registerLoadedReceiver() {

        LocalBroadcastManager.getInstance(this).registerReceiver(adLoadedReceiver, new IntentFilter("admobBannerLoaded"));
    }

    private void registerFailedReceiver() {

        LocalBroadcastManager.getInstance(this).registerReceiver(adFailedReceiver, new IntentFilter("admobBannerFailedToLoad"));
    }

    /**
     * Any exception is logged and swallowed, so onDestroy and the receivers carry on.
     */
    private void unregisterLoadedReceiver() {
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(adLoadedReceiver);
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }

    private void unregisterFailedReceiver() {
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(adFailedReceiver);
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }

    /**
     * On a failed primary load: marks it not loaded, stops listening for failures, shows a
     * Facebook banner and asks for the primary again with only the loaded receiver, so a second
     * failure does not repeat the fallback.
     */
    BroadcastReceiver adFailedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.log(className, " fail receiveronreceive called", false);
            Logger.debug("ad**","admobBannerBottomFailReceiver");
            admobLoaded = false;
            unregisterFailedReceiver();
            addFacebookBanner();
        }
    };

    /**
     * Drops both receivers before adding the banner, so one load result is handled once.
     */
    BroadcastReceiver adLoadedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.log(className, " loaded receiveronreceive called", false);
            synchronized (this) {
                admobLoaded = true;

                unregisterLoadedReceiver();

                unregisterFailedReceiver();
                addAdmobBannerToLayout();

            }
        }
    };

    /**
     * adView is reloaded from bannerAds only when null; both it and the container are checked, so
     * a missing one leaves the screen unchanged.
     */
    private synchronized void addAdmobBannerToLayout() {
        Logger.log(className, "onreceive : addAdmobBBottom", false);
        if (adView == null) {
            updateAdViewState();
        }

        if (adContainer != null && adView != null) {
            Logger.log(className, "onreceive : inside if", false);
            adContainer.removeAllViews();
            bannerAds.showInLayout(adContainer, adView);
        }

    }

    /**
     * MainActivity shows its Facebook banner without a loaded check; other screens show theirs
     * only when the page banner reports loaded. Either way the primary banner is requested again
     * afterwards.
     */
    private void addFacebookBanner() {
        if (adsDisabled) {
            Logger.debug(className, "return");
            return;
        }
        Logger.debug("ad**" , "addFbBannerAds()");

        if (this instanceof MainActivity) {
            Logger.debug("ad**" , "fb main banner is loaded:" + fbBannerAds.isMainBottomLoaded());
            fbBannerAds.showInLayout(adContainer, fbBannerAds.getMainBottomBanner());
        } else {
            if (fbBannerAds.isPageBottomLoaded()) {
                Logger.debug("ad**" , "fb page banner is loaded:" + fbBannerAds.isMainBottomLoaded());
                fbBannerAds.showInLayout(adContainer, fbBannerAds.getPageBottomBanner());
            }
        }
        loadBannerAds(false);
    }
}
