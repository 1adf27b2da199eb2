/*
 * Holds one promoted app as Gson parses it from JSON, with plain getters and setters for each
 * field. Equality and hashing go by the app name alone, ignoring case, so entries named "Foo" and
 * "FOO" count as the same app even with different ids or links.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

/**
 * One entry of the other-apps JSON. The SerializedName names give the JSON field names.
 */
public class AppInfo {
    @SerializedName("appDescription")
    private String appDesc;
    @SerializedName("appName")
    private String appName;
    @SerializedName("iconUrl")
    private String iconUrl;
    @SerializedName("id")
    private int id;
    @SerializedName("playStoreLink")
    private String playStoreLink;

    /**
     * Matches any AppInfo whose name equals this one ignoring case; id, icon, description and link
     * play no part. List contains and indexOf rely on this to find an entry from a bare object
     * holding only a name.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AppInfo)) {
            return false;
        }
        AppInfo tmp = (AppInfo) obj;
        Logger.log("tag", "name" + this.appName);
        return tmp.appName.equalsIgnoreCase(this.appName);
    }

    public String getAppDesc() {
        return this.appDesc;
    }

    public String getAppName() {
        return this.appName;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public int getId() {
        return this.id;
    }

    public String getPlayStoreLink() {
        return this.playStoreLink;
    }

    @Override
    public int hashCode() {
        return this.appName.toLowerCase(Locale.ROOT).hashCode();
    }

    public void setAppDesc(String appDesc) {
        this.appDesc = appDesc;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPlayStoreLink(String playStoreLink) {
        this.playStoreLink = playStoreLink;
    }
}
