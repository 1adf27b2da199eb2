/*
 * Three fixed placement strings returned unchanged by getters. AdUnitIds creates one instance on
 * first request.
 */
package unnamed;

public class FacebookAdIds {
    String intOnNewScreenOpen = "FACEBOOK_PLACEMENT_ID_3";
    String mainBBottom = "FACEBOOK_PLACEMENT_ID_1";
    String pageBBottom = "FACEBOOK_PLACEMENT_ID_2";

    public String getIntOnNewScreenOpen() {
        return this.intOnNewScreenOpen;
    }

    public String getMainBBottom() {
        return this.mainBBottom;
    }

    public String getPageBBottom() {
        return this.pageBBottom;
    }
}
