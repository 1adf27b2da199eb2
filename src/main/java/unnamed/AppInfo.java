package unnamed;

/**
 * One entry of the other-apps JSON. The JsonKey names give the JSON field names.
 */
public class AppInfo {
    @JsonKey(name = "appDescription")
    private String appDesc;
    @JsonKey(name = "appName")
    private String appName;
    @JsonKey(name = "iconUrl")
    private String iconUrl;
    @JsonKey(name = "id")
    private int id;
    @JsonKey(name = "playStoreLink")
    private String playStoreLink;

    /**
     * Apps are equal when their names match ignoring case. This lets OtherAppsResponse find this
     * app by name alone.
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
        // The argument's appName must be non-null, because it is the receiver of equalsIgnoreCase.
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
        return this.appName.hashCode();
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
