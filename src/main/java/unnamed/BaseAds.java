/*
 * Shared setup and rules for the ad managers. The constructor injects dependencies, sets
 * adsEnabled and adsDisabled from the free-version setting, takes the application context and
 * reads the ad unit ids once from AdModelProvider. Subclass field initializers run after it and
 * can use adModel. The helpers configure, load and place banner views. Two timing rules guard
 * interstitials: a hide timestamp that updateHideTime pushes forward after some ad interactions,
 * and a minimum gap since the last shown time stored by recordLastShown.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.mibenor.sourcecodeviewer.common.AppClass;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BaseAds {


    @Inject
   public  AdRequest adRequest;

    @Inject
    public MediaFileStore mediaFileStore;

    @Inject
    public AppSettings adPrefs;

    @Inject
     public    RemoteConfigReader remoteConfig;
    @Inject
    DialogHelper dialogHelper;
    public Context context;
    private String logTag = BaseAds.class.getSimpleName();
    public AdUnitIds adModel;
    public final AdSize smartBannerSize = AdSize.SMART_BANNER;
    public final AdSize mediumRectangleSize = AdSize.MEDIUM_RECTANGLE;
    public final AdSize largeBannerSize = AdSize.LARGE_BANNER;
    public boolean adsEnabled = true;
    public boolean adsDisabled = false;


    @Inject
    AdModelProvider adModelProvider;

    @Inject
    AssetJsonLoader jsonParser;
    public BaseAds() {

        AppClass.getComponent().inject(this);
        adsEnabled = adPrefs.isFreeVersion();
        adsDisabled = !adsEnabled;
        context = AppClass.getInstance();
        // getRelease can return null when no configuration parsed; configureBanner and loadBanner
        // then leave views untouched.
        adModel = adModelProvider.getRelease();
    }


    /**
     * Android allows one parent per view and addView fails on a view that still has one, so
     * showInLayout detaches first; afterwards the layout holds only adView.
     */
    protected void removeFromParent(View view) {
        ViewParent parent = view.getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }

    }

    public void showInLayout(LinearLayout admobAdsLayout, View adView) {
        if (admobAdsLayout != null && adView!= null) {
            admobAdsLayout.removeAllViews();
            removeFromParent(adView);
            admobAdsLayout.addView(adView);
        }
    }

    /**
     * Only a view with no unit id yet is configured. Later calls on the same view leave its id and
     * size as they are. An empty or null id falls back to the default banner unit. With no ad model
     * the view is left as it is.
     */
    public void configureBanner(AdView adView, AdSize adSize, String id)
    {
        Logger.debug("ad**", "setAdmobBannerAdsAttributes called" + id);
        if (adView != null && adModel != null && TextUtils.isEmpty(adView.getAdUnitId())) {
            if (!TextUtils.isEmpty(id)) {
                adView.setAdUnitId(id);
            } else {
                adView.setAdUnitId(adModel.getAdMobDefaultAdUnitBanner());
            }
            adView.setAdSize(adSize);
        }
        Logger.debug("ad**", "ad id:"+id);
        Logger.debug(logTag, "end");
    }

    public void loadBanner(AdView adView) {



        // Re-reading the setting on every load lets a change of version take effect without a new
        // instance; adsDisabled is not updated here.
        adsEnabled = adPrefs.isFreeVersion();
        if (!adsEnabled) {
            Logger.debug(logTag, "return");
            return;
        }

        // With no ad model there is no unit to request.
        if (adView != null && adModel != null) {
            if (TextUtils.isEmpty(adView.getAdUnitId())) {
                adView.setAdUnitId(adModel.getAdMobDefaultAdUnitBanner());
            }
            adView.loadAd(adRequest);
        }
    }

    /**
     * isAdAllowed measures its delay from this stored time; passing false leaves it unchanged.
     */
    public void recordLastShown(boolean shown)
    {
        if(shown) {
            long currentTime = System.currentTimeMillis();
            adPrefs.setIntAdLastShownTime(currentTime);
        }
    }


    /**
     * Callers treat true as do not show. That happens when the hide timestamp is still in the
     * future or ads were disabled at construction. Example: a hide time two hours from now gives
     * true; a hide time already past gives false unless adsDisabled.
     */
    protected boolean isHideTimeValid()
    {

        boolean hideTimeValid = false;
        long hideTimestamp = adPrefs.getAdHideTimestamp();
        long currentTimestamp = System.currentTimeMillis();



      TimeStamps.formats.DEFAULT_FORMAT.format(currentTimestamp);
        TimeStamps.formats.DEFAULT_FORMAT.format(hideTimestamp);
       if((hideTimestamp > currentTimestamp) || adsDisabled) {
           Logger.debug(logTag, "hide time valid : true");
           hideTimeValid = true;
       }
        else
        {
            Logger.debug(logTag, "hide time valid is false");
        }

        return hideTimeValid;
    }

    public void updateHideTime()
    {
        long hideTimestamp = adPrefs.getAdHideTimestamp();
        TimeStamps.formats.DEFAULT_FORMAT.format(hideTimestamp);
        // The window is extended only once it has expired, so repeated calls inside an open window
        // do not push it further. Example: with 24 hours from remote config the new hide time is
        // now plus 86,400,000 ms; the 3600000L literal keeps the product in long arithmetic.
        if(hideTimestamp < System.currentTimeMillis())
        {
            long hideDurationInMillis = remoteConfig.getDismissAdTimeInHours() * 3600000L;
            hideTimestamp = System.currentTimeMillis() + hideDurationInMillis;
            TimeStamps.formats.DEFAULT_FORMAT.format(hideTimestamp);
            adPrefs.setAdHideTimestamp(hideTimestamp);
        }
    }


    protected boolean isAdAllowed()
    {

        boolean value = true;
        String date = remoteConfig.getDateIntroduceIntAdsDelay();

        boolean enabled = remoteConfig.isIntAdsDelayEnabled();
        boolean installedAfter = remoteConfig.isInstalledOnOrAfter(date);
        // The delay applies only when remote config enables it and the install date is on or after
        // the configured date; otherwise the ad is allowed. Example: with a 60 s delay and the
        // last show 45,500 ms ago, the difference truncates to 45 s, which is below 60, so the
        // result is false and an analytics event is logged.
        if(installedAfter && enabled) {
            long lastReportedTime = adPrefs.getIntAdLastShownTime();
           long currentTime = System.currentTimeMillis();
            TimeStamps.formatTimestamp(currentTime);
            TimeStamps.formatTimestamp(lastReportedTime);
            long diff = currentTime - lastReportedTime;
            long diffSeconds = TimeUnit.MILLISECONDS.toSeconds(diff);
           if(diffSeconds < remoteConfig.getIntAdShowDelayInSec()) {
               value = false;
               AnalyticsEvents.logFirebaseEvent("adDelayReturn");

           }
           Logger.debug(logTag, "Value:"+value);

        }
        else
        {
            Logger.debug(logTag, "return");
        }
        return value;
    }
}
