/*
 * Holds the app list that the exit dialog rotates through, an optional fixed promo app used when
 * rotation yields nothing, and a change delay. The list is the caller's own object, not a copy.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PromoState {
    @SerializedName("apps")
    private List<AppInfo> apps;
    private long delayChangingPromotionInMillis = 5000;
    private AppInfo promoApp;
    private String TAG = PromoState.class.getName();

    public PromoState(List<AppInfo> otherAppList) {
        this.apps = otherAppList;
    }

    public List<AppInfo> getApps() {
        return this.apps;
    }

    public long getDelayChangingPromotionInMillis() {
        return this.delayChangingPromotionInMillis;
    }

    public AppInfo getPromoApp() {
        return this.promoApp;
    }

    public void setApps(List<AppInfo> apps) {
        this.apps = apps;
    }

    public void setDelayChangingPromotionInMillis(long delayChangingPromotionInMillis) {
        // A zero argument is ignored and the previous value kept; negative values are accepted.
        // The delay starts at 5000 ms.
        if (delayChangingPromotionInMillis != 0) {
            this.delayChangingPromotionInMillis = delayChangingPromotionInMillis;
        }
    }

    public void setPromoApp(AppInfo promoApp) {
        this.promoApp = promoApp;
    }
}
