/*
 * Decides whether an interstitial may show when a screen opens. shouldShowOnAppOpen returns false
 * for paid users, when showOnAppOpenEnabled is false, or when the screen's remote limit is -1.
 * Otherwise isUnderOpenLimit compares the screen's stored value with that limit.
 */
package unnamed;

import com.mibenor.sourcecodeviewer.common.AppClass;

import javax.inject.Inject;

public class InterstitialAdPolicy
{

    public static final String logTag = "InterstitialAdPolicy";
    @Inject
    RemoteConfigReader remoteConfig;

    @Inject
    AppSettings adPrefs;


    /**
     * Starts true, and nothing in this class changes it.
     */
    boolean showOnAppOpenEnabled = true;

    public InterstitialAdPolicy()
    {
        AppClass.getComponent().inject(this);
    }

    public void onAppOpen()
    {


    }

    private boolean isUnderOpenLimit(long setting, long timestamp)
    {
        boolean show = true;


        if(isPaidUser()) {
            Logger.debug(logTag, "return");
            show = false;
            return show;
        }


        // For a free user a limit of zero allows the ad; any other limit allows it only when the
        // stored value is above the limit. Example: with limit 3, a value of 3 gives false and a
        // value of 4 gives true.
        if (setting == 0) {
            Logger.debug(logTag, "return true as limit is zero");
        }
        else {

            if (timestamp <= setting) {
                show = false;
                Logger.debug(logTag, "act open count less or equal to limit");

            }

            Logger.debug(logTag, "value : " + show);
        }

        return show;
    }

    private boolean isPaidUser()
    {
        boolean value;
        value = !adPrefs.isFreeVersion();
        return  value;
    }

    public boolean shouldShowOnAppOpen(String screenName)
    {
        boolean isShow = true;
        boolean premiumUser = isPaidUser();
        onAppOpen();
        long actOpenTimestamp = adPrefs.getOpenTimestamp(screenName);

        long actOpenLimit = remoteConfig.getLimitAdAckOpen(screenName);
        if(!showOnAppOpenEnabled || premiumUser || actOpenLimit == -1)
        {
            isShow = false;
            Logger.debug(logTag, "ads not enabled or paid version : ");
        }
        else
        {
            isShow = isUnderOpenLimit(actOpenLimit, actOpenTimestamp);
            Logger.debug(logTag, "isShowIntAdOnAckOpen : " + isShow);
        }

        Logger.debug(logTag, "isShowIntAdOnAckOpen : " + isShow);
        return isShow;
    }
}
