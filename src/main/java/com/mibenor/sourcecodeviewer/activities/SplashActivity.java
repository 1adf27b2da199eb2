/*
 * Shows a timed splash, then hands off to mediaFileStore.startLandingActivity with the launching
 * intent. The delay comes from remote config; paid users get a delay of 0 once their splash count
 * passes a remote limit, while free users have that count reset and see a bottom banner plus,
 * after enough launches, an OS banner. Each creation also bumps a per-class launch counter and
 * logs an analytics event.
 */
package com.mibenor.sourcecodeviewer.activities;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.common.AppClass;

import java.util.Locale;

import javax.inject.Inject;

import unnamed.AdmobBannerManager;
import unnamed.AnalyticsEvents;
import unnamed.AppSettings;
import unnamed.MediaFileStore;
import unnamed.RemoteConfigReader;
import unnamed.SplashBannerManager;

public class SplashActivity extends Activity {

    @Inject
    public RemoteConfigReader remoteConfigReader;

    @Inject
    public AppSettings preferences;

    @Inject
    public SplashBannerManager splashBannerManager;
    LinearLayout headerLayout, primaryAdContainer, secondaryAdContainer;
    ImageView logoView;
    @Inject
    public MediaFileStore mediaFileStore;
    @Inject
    public AdmobBannerManager bannerAds;
    String className = SplashActivity.class.getSimpleName();
    /**
     * Replaced in onCreate by the remote config value before it is used.
     */
    private long splashDelay = 4000;
    private final Handler handler = new Handler();

    private void launchMain() {
        mediaFileStore.startLandingActivity(this, getIntent());
    }

    public void applyLanguage() {
        String language = preferences.getLocale();
        Locale locale = new Locale(language);

        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppClass.getComponent().inject(this);
        // Before setContentView, so the splash views are inflated in the chosen language.
        applyLanguage();
        setContentView(R.layout.activity_splash);
        // Same per-class counter as BaseActivity's: a stored 5 makes launchCount 6 here.
        long launchCount = preferences.getOpenTimestamp(className);
        launchCount = launchCount + 1;
        preferences.setOpenTimestamp(className, launchCount);
        AnalyticsEvents.logActivityLaunched(getClass().getSimpleName());
        splashDelay = remoteConfigReader.getSplashScreenTimeOutInMillis();

        headerLayout = findViewById(R.id.header_layout);
        logoView = findViewById(R.id.logo_view);
        if (preferences.isNotFreeVersion()) {
            int count = preferences.getSplashOpenCount();
            count++;
            preferences.setSplashOpenCount(count);
            // With a limit of 3, visits one to three wait the normal delay and the fourth onward
            // launch at once.
            if (count > remoteConfigReader.getSplashScreenCountForPaidUser()) {
                splashDelay = 0;
            }

        } else {
            // Reset for free users, so after an upgrade the paid count starts again from 1.
            preferences.setSplashOpenCount(0);
            primaryAdContainer = findViewById(R.id.splash_banner_container);
            secondaryAdContainer = findViewById(R.id.splash_bar_banner_container);
            long launchesBeforeOsBanner = remoteConfigReader.getCountSplashOpenForBOs();
            // -1 turns the OS banner off; a value of 2 shows it from the third launch on.
            if (launchesBeforeOsBanner != -1 && launchCount > launchesBeforeOsBanner) {
                secondaryAdContainer.addView(splashBannerManager.getOsBanner());
            }
            primaryAdContainer.addView(splashBannerManager.getBottomBanner());

        }

        // launchMain runs on the main thread after splashDelay milliseconds. A delay of 0 runs it
        // on the next loop turn. A splash closed before then (Back) opens nothing: onDestroy
        // removes the call.
        handler.postDelayed(this::launchMain, splashDelay);

    }

    @Override
    protected void onDestroy() {
        // Removes the pending launchMain call as well as any other message on this handler.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
