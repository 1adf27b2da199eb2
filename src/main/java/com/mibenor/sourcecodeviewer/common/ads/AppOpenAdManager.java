/*
 * Decides when to load and show an app open ad and drives both from process lifecycle events:
 * onStart tries to show one, and onStop starts a load. showAdIfAvailable checks the activity, the
 * purchase state, the remote switches and, on the splash screen, a skip counter. It then either
 * shows the ad stored in appOpenAd or clears adLoaded and calls fetchAd. The load callback inside
 * fetchAd can call showAdIfAvailable again. The listener from createAdCallback clears the ad and
 * reloads once it is dismissed, and on the splash screen it moves the app on through
 * handleSplashActionOnActivity or pendingIntent. All of this shares the instance flags and the
 * keys kept in remoteConfig.
 */
package com.mibenor.sourcecodeviewer.common.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.mibenor.sourcecodeviewer.activities.SplashActivity;
import com.mibenor.sourcecodeviewer.common.AppClass;

import java.util.Date;

import javax.inject.Inject;

import unnamed.AppLog;
import unnamed.AppPreferences;
import unnamed.BaseAdManager;
import unnamed.EventLogger;
import unnamed.InstallDateChecker;
import unnamed.RemoteConfigHelper;
import unnamed.cc0;
import unnamed.ib0;
import unnamed.nb0;
import unnamed.pg8;
import unnamed.rb0;
import unnamed.sb0;

/**
 * Loads app open ads and shows them on the foreground {@link
 * Activity}. The onStart method is invoked through the lifecycle
 * observer when the application comes to foreground.
 */
public class AppOpenAdManager extends BaseAdManager
        implements LifecycleObserver {
    /**
     * Static, so it is shared by every instance. It is passed to fetchAd when showAdIfAvailable
     * finds no usable ad, so by default the load callback tries to show the ad as soon as it
     * arrives.
     */
    public static boolean showAfterFetch = true;
    public static final String TAG = "AppOpenAdManager";
    /**
     * Left at false unless set elsewhere. onStop and the dismissal listener pass it to fetchAd, so
     * loads started there only preload the ad.
     */
    public static boolean showAfterFetchOnStop;
    /**
     * Set by the listener's e method and cleared by its b method. While it is true,
     * showAdIfAvailable will not show again.
     */
    public boolean isShowingAd = false;
    public cc0 appOpenAd = null;
    /**
     * Epoch milliseconds of the last successful load. At 0 it lies decades in the past, so
     * isLoadTimeWithinLimit stays false until the first load.
     */
    public long loadTime = 0;
    public boolean adLoaded = false;
    /**
     * Recomputed on each showAdIfAvailable call from whether the activity is a SplashActivity. It
     * adds the "Splash" prefix in logAdEvent and logAdReturnEvent and turns on the splash
     * branches.
     */
    public boolean isSplashFlow = false;
    /**
     * Read and then cleared by the dismissal handler when the splash flow ends.
     */
    public Intent pendingIntent;
    /**
     * True from the moment showAdIfAvailable falls back to fetchAd until a later show attempt gets
     * past the availability check. While it is true, showAdIfAvailable keeps event logging off.
     */
    public boolean pendingFetch = false;
    /**
     * Shared switch for all four log helpers. fetchAd turns it off so that its own checks log
     * nothing, and it stays off until showAdIfAvailable turns it back on.
     */
    public boolean eventLoggingEnabled = true;
    public final Application application;
    public final pg8<Boolean> loadResultSubject;
    /**
     * Filled lazily by ensureAdUnitId from the component.
     */
    public String adUnitId;
    @Inject
    public InstallDateChecker installDateChecker;
    @Inject
    public AppPreferences remoteConfig;
    /**
     * Last activity used for showing. The load callback and the ad listener reuse it, so it may
     * point to an activity that is no longer in the foreground.
     */
    public Activity currentActivity;

    /**
     * Constructor.
     */
    public AppOpenAdManager(Application application) {
        // Injection must come first, because the observer added next can be called at once if the
        // process is already started, and its handlers read remoteConfig and installDateChecker.
        AppClass.getComponent().inject(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        this.application = application;
        ensureAdUnitId();
        loadResultSubject = pg8.B();
    }

    /**
     * Calls every check and logs each one instead of returning early, so the analytics show why an
     * ad was or was not available. An expired load time also clears adLoaded, so a later fetchAd
     * does not skip the load.
     */
    public boolean isAdAvailable() {
        AppLog.log(TAG, "isAdAvailable() start");
        boolean wasLoadTimeLessThanNHoursAgo = isLoadTimeWithinLimit();
        if (!wasLoadTimeLessThanNHoursAgo) {
            AppLog.log(TAG, "load time more than limit");
            adLoaded = false;
            logAdEvent("isAdAvlTimeExpired");
            AppLog.log(TAG,  "isAdAvailable() : Time expired");
        } else {
            AppLog.log(TAG, "isAdAvailable() : WithinTimeLimit");
            logAdEvent("isAdAvlWithinTimeLimit");
        }
        // All three must hold, for example a non-null appOpenAd with adLoaded true but loaded five
        // hours ago under a four-hour limit gives false.
        boolean result = appOpenAd != null && adLoaded && wasLoadTimeLessThanNHoursAgo;
        if (appOpenAd == null) {
            logAdReturnEvent("isAdAvlAdNull");
            AppLog.log(TAG,  "isAdAvailable() : appOpenAd null");
            AppLog.log(TAG, "appOpenAd is null");
        } else {
            logAdEvent("isAdAvlAdNotNull");
            AppLog.log(TAG,  "isAdAvailable() appOpenAd is not null");
        }
        if (adLoaded) {
            logAdEvent("isAdAvlAdLoaded");
            AppLog.log(TAG, "isAdAvailable() appOpenAd is loaded");
        } else {
            logAdReturnEvent("isAdAvlAdNotLoaded");
            AppLog.log(TAG, "isAdAvailable() appOpenAd not loaded");
        }
        if (result) {
            logAdEvent("isAdAvlAdAvailable");
            AppLog.log(TAG,  "isAdAvailable() : ad Avl");
        } else {
            logAdReturnEvent("isAdAvlAdNotAvailable");
            AppLog.log(TAG, "isAdAvailable() : ad not Avl");
        }
        AppLog.log(TAG, "isAdAvailable() end:"+ result);
        return result;
    }

    /**
     * Holds the result of the last show attempt. It is reset at the start of showAdIfAvailable and
     * set only right before the ad is handed to the activity.
     */
    public boolean adShowRequested;

    public boolean isAdShowRequested() {
        return adShowRequested;
    }

    /**
     * Works as a skip counter for the splash screen. With limit 2 and count 0, the first two
     * logged calls store 1 and then 2 and return false, and the third returns true. A successful
     * splash show then resets the count to 0. The count is only advanced when logEvent is true, so
     * calls that do not log cannot move it forward.
     */
    public boolean isSplashConditionMet(boolean logEvent) {
        boolean result;
        AppLog.log(TAG,  "isConSatForShowingOpenAdOnSplash() start");
        int limit = remoteConfig.getInt( "limitSplashOpenAdsIntRet",  0);
        boolean splashShowOpenAds = remoteConfig.getBoolean("splashShowOpenAds",  true);
        int count = remoteConfig.getInt(
                "countSplashOpenAdsIntRet",
                0);
        AppLog.log(TAG,  "Splash open ad countOpenAdsIntReturn:" + count + " : limit:" + limit);
        if (!splashShowOpenAds) {
            AppLog.log(TAG,  "splash open ads disabled from db");
            if (logEvent) {
                logAdReturnEvent("Disabled");
            }
            result = false;
        } else {
            if (count < limit) {
                //Increase the count if display return.
                AppLog.log(TAG,"splash open ad con return :  count less than limit: count: " + count + " : limit:" + limit);
                result = false;
                if (logEvent) {
                    logAdReturnEvent("CountLessThanLimit");
                    remoteConfig.putInt("countSplashOpenAdsIntRet",  ++count);
                }
            } else {
                result = true;
            }
        }
        // Logged whenever the count has reached the limit, including when splash ads are disabled
        // by the switch.
        if ((count >= limit) && logEvent) {
            logAdEvent("CountMoreThanLimit");
        }
        AppLog.log(TAG, "splash open ad con return value :" + result);
        AppLog.log(TAG, "isConSatForShowingOpenAdOnSplash() end");
        if (result) {
            if (logEvent) {
                logAdEvent("ConSatisfied");
            }
        } else {
            if (logEvent) {
                logAdReturnEvent("ConNotSatisfied");
            }
        }
        return result;
    }

    /**
     * Two gates in order. The remote switch "openAdsE" comes first and defaults to false. After
     * it, installDateChecker compares the install date with a threshold read from remoteConfig.
     */
    public final boolean isOpenAdsEnabled() {
        AppLog.log(TAG, "isOpenAdsE()");
        boolean openAdsEnabled = remoteConfig.getBoolean("openAdsE", false);
        if (!openAdsEnabled) {
            logCommonReturnEvent("DisFromRealtimeDbInApp");
            AppLog.log(TAG, "Open ads disabled from real time db");
            AppLog.log(TAG, "isOpenAdsE() disable from realtime db");
            return false;
        }
        String showOpenAdsBeforeDate = remoteConfig.getString("showOpenAdsBefInstallDate", "18/04/2035");
        boolean isAppInstallBeyondThresholdDate = installDateChecker.isInstalledAfter(showOpenAdsBeforeDate);
        if (isAppInstallBeyondThresholdDate) {
            logAdReturnEvent("DisabledInsAftDate");
            AppLog.log(TAG, "Open ads disabled as app installed after date");
            AppLog.log(TAG, "isOpenAdsE() disable  app install after date");
            return false;
        }
        logAdEvent("EnabledInsBefDate");
        logCommonEvent("Enabled");
        AppLog.log(TAG, isSplashFlow ? "Open ads splash enabled" : "Open ads  enabled");
        AppLog.log(TAG, "isOpenAdsE() value:" + true);
        return true;
    }

    /**
     * The "common" helpers log the name unchanged. logAdEvent and logAdReturnEvent prefix it with
     * "Splash" during the splash flow, for example "Dismissed" becomes "SplashDismissed".
     */
    public final void logCommonEvent(String event) {
        if (!eventLoggingEnabled) {
            return; // Event logging disabled, do not log any events
        }
        String eventName = event;
        EventLogger.logEvent(eventName);
        AppLog.log(TAG, "common open ads  event :" + eventName);
    }

    public final void logCommonReturnEvent(String event) {
        if (!eventLoggingEnabled) {
            return; // Event logging disabled, do not log any events
        }
        String eventName = event;
        EventLogger.logReturnEvent(eventName);
        AppLog.log(TAG, "common open ads return event :" + eventName);
    }

    public final void logAdEvent(String eventName) {
        if (!eventLoggingEnabled) {
            return; // Event logging disabled, do not log any events
        }
        String eventName2 = eventName;
        if (isSplashFlow) { // Splash events get a prefix
            eventName2 = "Splash" + eventName2;
        }
        EventLogger.logEvent(eventName2);
        AppLog.log(TAG, "event :" + eventName2);
    }

    public final void logAdReturnEvent(String eventName) {
        if (!eventLoggingEnabled) {
            return; // Event logging disabled, do not log any events
        }
        String eventName2 = eventName;
        if (isSplashFlow) { // Splash events get a prefix
            eventName2 = "Splash" + eventName2;
        }
        EventLogger.logReturnEvent(eventName2);
        AppLog.log(TAG, "return event :" + eventName2);
    }

    /**
     * Acts only when the current activity is a SplashActivity that is neither finishing nor
     * destroyed, so calls made from other screens or after the splash has closed do nothing.
     */
    public final void handleSplashActionOnActivity(SplashAction splashAction) {
        SplashActivity splashActivity = ((currentActivity != null) && (currentActivity instanceof SplashActivity)) ? (SplashActivity) currentActivity : null;
        if (!isActivityAlive(splashActivity)) {
            return;
        }
        switch (splashAction) {
            case CANCEL_HANDLER_PAUSE_ADS:
                splashActivity.cancelHandler(true);
                break;
            case OPEN_MAIN_ACK:
                splashActivity.openMainActivity();
                break;
            case INC_SPLASH_TIMEOUT:
                splashActivity.increaseSplashTimeout();
                break;
        }
    }

    public void setPendingIntent(Intent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    /**
     * Returns true only when the ad was actually handed to an activity. When it falls back to a
     * load it returns false, and the load callback may show the ad later. Event logging is muted
     * while an earlier attempt is still waiting for its load, which keeps repeated attempts from
     * being counted twice.
     */
    public boolean showAdIfAvailable(final Activity activ) {
        AppLog.log(TAG, " showAdIfAvailable () start");
        eventLoggingEnabled = true;
        if (pendingFetch) {
            eventLoggingEnabled = false;
        }
        String showCalled = "ShowCalled";
        String splashShowCalled = "ShowCalledFromSplash";
        AppLog.log(TAG, "showAdIfAvailable() start");
        adShowRequested = false;
        currentActivity = activ;
        // Cleared here and set again by onStop, so it tells whether the app has gone to the
        // background since the last show attempt.
        remoteConfig.putBoolean("isAppOnStopCalled", false);
        if (currentActivity == null) {
            // When no activity is passed, as from the load callback before any activity was
            // stored, it falls back to the helper's current activity.
            currentActivity = activityHelper.getCurrentActivity();
        }
        if (currentActivity == null) {
            AppLog.log(TAG, "showAdIfAvailable()  cur ack is null");
            logCommonEvent("ShowAdCurAckNull");
            return false;
        }
        // Buyers return before any splash detection or ad checks run.
        if (remoteConfig.isPurchased()) { // if user has purched the app then show should not be called
            AppLog.log(TAG, "showAdIfAvailable()  return paid user");
            logCommonEvent("AllModPurchased");
            return false;
        }
        if (currentActivity != null) {
            if (currentActivity  instanceof SplashActivity) {
                isSplashFlow = true;
            } else {
                isSplashFlow = false;
            }
        }
        logCommonEvent(isSplashFlow ? splashShowCalled : showCalled);
        boolean isOpenAdsEnabled = isOpenAdsEnabled();
        boolean isOpenFileChooserUsed = remoteConfig.getBoolean("openFileChooserUsed", false);
        boolean isIntAdVisible = remoteConfig.getBoolean("isIntAdVisible", false);
        // Showing needs all three: open ads enabled, no interstitial currently visible, and the
        // file chooser not used. Otherwise the else branch only logs which gate blocked it.
        if (isOpenAdsEnabled && !isIntAdVisible && !isOpenFileChooserUsed) {
            // When the splash counter blocks the show, nothing is fetched and the method returns
            // false.
            if (isSplashFlow && !isSplashConditionMet(true)) {
                AppLog.log(TAG, "showAdIfAvailable() con not satisfied for splash");
                AppLog.log(TAG, "return");
            } else {
                boolean isOpenAdAvailable = isAdAvailable();
                AppLog.log(TAG, "is open ad avl:" + isOpenAdAvailable + " isShowingAd:" + isShowingAd);
                // If the app open ad is already showing, do not show the ad again.
                if (!isShowingAd && isOpenAdAvailable) {
                    AppLog.info(TAG, "Will show ad.");
                    boolean isAckAlive = isActivityAlive(currentActivity);
                    AppLog.log(TAG, "isAckAlive:" + isAckAlive);
                    if (isAckAlive) {
                        if (isSplashFlow) {
                            // If the splash has already moved on to the next activity, showing now
                            // would cover the wrong screen, so this returns without resetting the
                            // counter.
                            boolean isOpenNextAckCalled = remoteConfig.getBoolean("isOpenNextAckCalled", false);
                            if (isOpenNextAckCalled) {
                                // The splash has already opened the next activity.
                                return false;
                            }
                            // A splash show restarts the skip counter and stops the splash's own
                            // timer, so the splash does not navigate away under the ad.
                            remoteConfig.putInt("countSplashOpenAdsIntRet", 0);
                            handleSplashActionOnActivity(SplashAction.CANCEL_HANDLER_PAUSE_ADS);
                            logCommonEvent("SplashShown");
                        }
                        adShowRequested = true;
                        AppLog.log(TAG,"showAdIfAvailable() show called");
                        if (pendingFetch) { // This condition maens show is called after fetch
                            eventLoggingEnabled = true;
                            logCommonEvent(isSplashFlow ? "SplashShownAfterFetchFrmShow" :
                                    "ShownAfterFetchFrmShow");
                        }
                        // The listener set in fetchAd handles what happens after this.
                        appOpenAd.c(currentActivity);
                    } else {
                        AppLog.log(TAG, "showAdIfAvailable()  ack not alive");
                    }
                    // Cleared even when the activity was not alive, so the next attempt logs
                    // normally.
                    pendingFetch = false;
                } else {
                    AppLog.log(TAG, "showAdIfAvailable() else case fetch ad");
                    AppLog.info(TAG, "Can not show ad.");
                    // Clearing adLoaded makes sure fetchAd starts a new load. Lengthening the
                    // splash timeout gives that load time to finish before the splash moves on.
                    adLoaded = false;
                    pendingFetch = true;
                    handleSplashActionOnActivity(SplashAction.INC_SPLASH_TIMEOUT);
                    fetchAd(showAfterFetch);
                }
                AppLog.log(TAG, "showAdIfAvailable() end");
            }
        } else {
            if (isIntAdVisible) {
                AppLog.log(TAG, "showAdIfAvailable()  return intad visible");
                logAdReturnEvent("IntAdVisible");
            }
            // No event here, because isOpenAdsEnabled has already logged why it returned false.
            if (!isOpenAdsEnabled) {
                AppLog.log(TAG, "showAdIfAvailable() return open ads disabled");
            }
            if (isOpenFileChooserUsed) {
                AppLog.log(TAG, "showAdIfAvailable() return file chooser used");
                logAdReturnEvent("OpenFileChooserUsed");
            }
        }
        return adShowRequested;
    }

    /**
     * Compares the time since loadTime with a limit given in hours. For example, 4 hours is 4 ×
     * 3,600,000 = 14,400,000 ms, so a load 3 hours ago is valid and one 5 hours ago is not. A
     * limit of 0 or less always gives false.
     */
    public final boolean isLoadTimeWithinLimit() {
        long expireTimenH = RemoteConfigHelper.getLong("openAdsExpireTimeInHours");
        AppLog.log(TAG,  "openAdsExpireTimeInHours:" + expireTimenH);
        boolean result;

        AppLog.log(TAG,  "wasLoadTimeLessThanNHoursAgo() start");
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numHours = expireTimenH * 3600000L;
        AppLog.log(TAG,  "numHours" + expireTimenH);
        result = dateDifference < numHours;
        AppLog.log(TAG, "wasLoadTimeLessThanNHoursAgo (true means ad is valid, not expired):" + result);
        AppLog.log(TAG,  "wasLoadTimeLessThanNHoursAgo() end");
        return result;
    }


    /**
     * Called when the app goes in background
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        AppLog.log(TAG,  "onPause");
    }

    /**
     * Called when the app is resumed
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        AppLog.info(TAG,  "onResume");
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Runs each time the whole app comes to the foreground, not for each activity.
        AppLog.log(TAG,  "app onStart start");
        EventLogger.logEvent("AppOnStartCalled");
        adShowRequested = showAdIfAvailable(activityHelper.getCurrentActivity());
        AppLog.log(TAG,  "onStart end");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        AppLog.log(TAG, "app onStop called");
        logCommonEvent("AppOnStopCalled");
        // Starts a load in the background so an ad is ready at the next foreground. It also resets
        // the "shown once" flag that the listener's e method sets.
        fetchAd(showAfterFetchOnStop);
        remoteConfig.putBoolean("isOpenAdShownOnce", false);
        remoteConfig.putBoolean("isAppOnStopCalled", true);
        AppLog.log(TAG, "onStop");
    }

    /**
     * Only looks up the unit id when it is null or empty. It creates the component first if
     * BaseAdManager has not yet done so.
     */
    public final void ensureAdUnitId() {
        if(TextUtils.isEmpty(adUnitId)) {
            if(component == null) initComponent();
            adUnitId = component.getAppOpenAd();
        }
    }

    /**
     * Request an ad.
     */
    public void fetchAd( final boolean showAdOnLoad) {
        // Loads are skipped for paying users, when open ads are disabled, or while a valid ad is
        // already held. A new load also starts only if none is marked loaded within the time
        // window. showAdOnLoad decides whether a successful load goes straight to
        // showAdIfAvailable, and only if "isShowOpenAdAfterFetch" is also enabled.
        AppLog.log(TAG,  "open ads fetchAd() start");
        eventLoggingEnabled = false;

        boolean areOpenAdsEnabled = isOpenAdsEnabled();
        boolean isPaidVersion = remoteConfig.isPurchased();
        if (isAdAvailable() ||
                isPaidVersion || !areOpenAdsEnabled
        ) {
            AppLog.log(TAG, "open ads return: isAdAvl:"+ isAdAvailable() +" :isPaidVersion:"+ isPaidVersion +" :isOpenAdsDisabled:"+ !areOpenAdsEnabled);
            return;
        }

        nb0 request = createAdRequest();
        ensureAdUnitId();
        boolean isLoadTimeLessThanHours = isLoadTimeWithinLimit();
        AppLog.log(TAG, "open ads fetchAd() isLoadTimeLessThanHours: " + isLoadTimeLessThanHours + " isAdLoaded :" + adLoaded);
        if (adLoaded && isLoadTimeLessThanHours) {
            AppLog.log(TAG,"Else case");
        } else {
            // Two callbacks are defined here. b stores the given object in appOpenAd, attaches the
            // full-screen listener, stamps loadTime and passes true to loadResultSubject. a clears
            // adLoaded and passes false.
            cc0.a(application, adUnitId, request, 1, new cc0.a() {
                @Override
                public void b(cc0 ad) {
                    super.b(ad);
                    AppLog.log(TAG,"open ad loaded:");
                    adLoaded = true;
                    EventLogger.logEvent("Loaded");
                    appOpenAd = ad;
                    appOpenAd.b(createAdCallback());
                    loadTime = (new Date()).getTime();
                    loadResultSubject.d(true);
                    if(showAdOnLoad) {
                        boolean isShowOpenAdAfterFetch = RemoteConfigHelper.getBoolean("isShowOpenAdAfterFetch");
                        if (isShowOpenAdAfterFetch) {
                            EventLogger.logEvent("ShownFromOnAdLoaded");
                            AppLog.log(TAG, "Try To Show Ad From OnLoad");
                            // Uses the stored activity. If that is null, showAdIfAvailable falls
                            // back to the helper's current activity.
                            showAdIfAvailable(currentActivity);
                        } else {
                            EventLogger.logEvent("ShowAdOnLoadedDisFromConfig");
                        }
                    }
                }

                @Override
                public void a(sb0 loadAdError) {
                    super.a(loadAdError);
                    AppLog.log(TAG,"Open ad onAdFailedToLoad");
                    adLoaded = false;
                    if (loadAdError != null) {
                        AppLog.log(TAG,"open ad failed to load" + loadAdError.a());
                    }
                    EventLogger.logEvent("FailedToLoad");
                    loadResultSubject.d(false);
                }
            });
        }
    }

    /**
     * Creates and returns ad request.
     */
    public final nb0 createAdRequest() {
        return new nb0.a().c();
    }

    /**
     * Creates the callback for the full screen ad content.
     */
    public final rb0 createAdCallback() {
        // Each method records its own dismissReason string before logging it, so the logged name
        // matches the callback that ran.
        return new rb0() {
            String dismissReason = "";

            @Override
            public void b() {
                dismissReason = "Dismissed";
                AppLog.log(TAG,"onAdDismissedFullScreenContent");
                boolean splashDismissFromOpenAd = remoteConfig.getBoolean("splashDismissFromOpenAd", true);
                if (isSplashFlow && splashDismissFromOpenAd) {
                    activityHelper.openActivity(currentActivity, pendingIntent);
                    currentActivity.finish();
                    pendingIntent = null;
                }
                logAdEvent(dismissReason);
                // Set the reference to null so isAdAvailable() returns false.
                appOpenAd = null;
                isShowingAd = false;
                adLoaded = false;

                // Runs after the fields are cleared. Otherwise fetchAd would find the old ad still
                // available and return without loading.
                fetchAd(showAfterFetchOnStop);
            }

            @Override
            public void c(ib0 adError) {
                // Called when fullscreen content failed to show.
                AppLog.log(TAG,"onAdFailedToShowFullScreenContent");
                dismissReason = "AdFailedShowFullScreen";
                adLoaded = false;
                boolean splashDismissFromOpenAd = remoteConfig.getBoolean("splashDismissFromOpenAd", true);
                if (isSplashFlow && splashDismissFromOpenAd) {
                    handleSplashActionOnActivity(SplashAction.OPEN_MAIN_ACK);
                }
                logAdEvent(dismissReason);
            }

            @Override
            public void e() {
                dismissReason = "AdShowedFullScreen";
                remoteConfig.putBoolean("isOpenAdShownOnce", true);
                // Called when fullscreen content is shown.
                logAdEvent(dismissReason);
                isShowingAd = true;
                adLoaded = false;
            }
        };
    }

    /**
     * Treats null, finishing and destroyed activities all as not alive.
     */
    public final boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Actions forwarded to the splash screen.
     */
    public enum SplashAction
    {
        /**
         * Each constant maps to one SplashActivity method in handleSplashActionOnActivity.
         */
        CANCEL_HANDLER_PAUSE_ADS,
        OPEN_MAIN_ACK,
        INC_SPLASH_TIMEOUT,
    }


}
