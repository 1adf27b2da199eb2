/*
 * Holds one fixed ad unit string per ad placement, each returned unchanged by its getter, plus a
 * FacebookAdIds set created on first request. Every string field is set inline, so a
 * default-constructed instance always carries these literals. BuildAdConfigs keeps one instance
 * for debug and one for release.
 */
package unnamed;

public class AdUnitIds {
    /**
     * Stays null until getFacebookAdModel first runs; after that the same instance is returned.
     */
    private FacebookAdIds facebookAdModel;
    /**
     * The string fields are package-private, so code in this package can read or overwrite them
     * without the getters. Each field is its own literal, so changing one never changes another.
     */
    String adMobDefaultAdUnitBanner = "ca-app-pub-PUBLISHER_ID_1/AD_UNIT_ID_01";
    String adMobDefaultAdUnitInterstitial = "ca-app-pub-PUBLISHER_ID_1/AD_UNIT_ID_02";
    String intOnNewScreenOpen = "ca-app-pub-PUBLISHER_ID_2/AD_UNIT_ID_03";
    String intOnShareClick = "ca-app-pub-PUBLISHER_ID_2/AD_UNIT_ID_04";
    /**
     * Holds the same literal as adMobDefaultAdUnitInterstitial, but as a separate field, so
     * editing either leaves the other unchanged.
     */
    String intOnNewScreenOpenAc = "ca-app-pub-PUBLISHER_ID_1/AD_UNIT_ID_02";
    String intOnShareClickAc = "ca-app-pub-PUBLISHER_ID_1/AD_UNIT_ID_15";
    String largeBanner = "ca-app-pub-PUBLISHER_ID_1/AD_UNIT_ID_14";
    String mainBBottom = "ca-app-pub-PUBLISHER_ID_2/AD_UNIT_ID_05";
    /**
     * Holds the same literal as adMobDefaultAdUnitBanner, but as a separate field.
     */
    String mainBBottomAc = "ca-app-pub-PUBLISHER_ID_1/AD_UNIT_ID_01";
    String mediumRectangle = "ca-app-pub-PUBLISHER_ID_1/AD_UNIT_ID_13";
    String nativeAdv = "ca-app-pub-PUBLISHER_ID_1/AD_UNIT_ID_11";
    /**
     * nativeAdv and nativeAdvAc hold identical literals, as do pageBBottomSecLevel and
     * pageBBottomSecLevelAc below.
     */
    String nativeAdvAc = "ca-app-pub-PUBLISHER_ID_1/AD_UNIT_ID_11";
    String pageBBottom = "ca-app-pub-PUBLISHER_ID_2/AD_UNIT_ID_06";
    String pageBBottomAc = "ca-app-pub-PUBLISHER_ID_1/AD_UNIT_ID_16";
    String pageBBottomSecLevel = "ca-app-pub-PUBLISHER_ID_1/AD_UNIT_ID_07";
    String pageBBottomSecLevelAc = "ca-app-pub-PUBLISHER_ID_1/AD_UNIT_ID_07";
    String rewardVideoNoCap = "ca-app-pub-PUBLISHER_ID_2/AD_UNIT_ID_10";
    String rewardVideoNoCapAc = "ca-app-pub-PUBLISHER_ID_1/AD_UNIT_ID_19";
    String rewardVideoWithCap = "ca-app-pub-PUBLISHER_ID_2/AD_UNIT_ID_12";
    String rewardVideoWithCapAc = "ca-app-pub-PUBLISHER_ID_1/AD_UNIT_ID_20";
    String splashPerMediumRect = "ca-app-pub-PUBLISHER_ID_2/AD_UNIT_ID_09";
    String splashPerMediumRectAc = "ca-app-pub-PUBLISHER_ID_1/AD_UNIT_ID_18";
    String splashPermissionBBottom = "ca-app-pub-PUBLISHER_ID_2/AD_UNIT_ID_08";
    String splashPermissionBBottomAc = "ca-app-pub-PUBLISHER_ID_1/AD_UNIT_ID_17";

    public String getAdMobDefaultAdUnitBanner() {
        return this.adMobDefaultAdUnitBanner;
    }

    public String getAdMobDefaultAdUnitInterstitial() {
        return this.adMobDefaultAdUnitInterstitial;
    }

    /**
     * Lazy creation: the first call builds a FacebookAdIds with its inline defaults, and every
     * later call returns that same object, so changes made to it persist.
     */
    public FacebookAdIds getFacebookAdModel() {
        if (this.facebookAdModel == null) {
            this.facebookAdModel = new FacebookAdIds();
        }
        return this.facebookAdModel;
    }

    public String getIntOnNewScreenOpen() {
        return this.intOnNewScreenOpen;
    }

    public String getIntOnNewScreenOpenAc() {
        return this.intOnNewScreenOpenAc;
    }

    public String getIntOnShareClick() {
        return this.intOnShareClick;
    }

    public String getLargeBanner() {
        return this.largeBanner;
    }

    public String getMainBBottom() {
        return this.mainBBottom;
    }

    public String getMainBBottomAc() {
        return this.mainBBottomAc;
    }

    public String getMediumRectangle() {
        return this.mediumRectangle;
    }

    public String getNativeAdv() {
        return this.nativeAdv;
    }

    public String getNativeAdvAc() {
        return this.nativeAdvAc;
    }

    public String getPageBBottom() {
        return this.pageBBottom;
    }

    public String getPageBBottomAc() {
        return this.pageBBottomAc;
    }

    public String getPageBBottomSecLevel() {
        return this.pageBBottomSecLevel;
    }

    public String getPageBBottomSecLevelAc() {
        return this.pageBBottomSecLevelAc;
    }

    public String getRewardVideoNoCap() {
        return this.rewardVideoNoCap;
    }

    public String getRewardVideoWithCap() {
        return this.rewardVideoWithCap;
    }

    public String getSplashPerMediumRect() {
        return this.splashPerMediumRect;
    }

    public String getSplashPermissionBBottom() {
        return this.splashPermissionBBottom;
    }
}
