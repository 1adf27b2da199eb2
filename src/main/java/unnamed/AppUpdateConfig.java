/*
 * Plain holder for update flags, version numbers and three tServer strings, extending the empty
 * BaseConfig. The public fields can be assigned directly, and the getters return them unchanged.
 * Unassigned booleans read false and ints read 0.
 */
package unnamed;

public class AppUpdateConfig extends BaseConfig {
    public boolean isForceUpdateForAll;
    public boolean isForceUpdateFreeUserOnly;
    public boolean isForceUpdatePaidUserOnly;
    public boolean isForceUpdateSpecificVersion;
    public boolean isLifetimeInAppEverE;
    public int latestAppVersionCode;
    public int specificAppVersionToUpdate;
    /**
     * Starts null, unlike the two tServer strings below, which start empty, so callers of
     * gettServerAdunitUpdated must handle null.
     */
    public String tServerAdunitUpdated;
    public String tServerOtherAppsUpdated = "";
    public String tServerSupFileExtUpdated = "";

    public int getLatestAppVersionCode() {
        return this.latestAppVersionCode;
    }

    public int getSpecificAppVersionToUpdate() {
        return this.specificAppVersionToUpdate;
    }

    public String gettServerAdunitUpdated() {
        return this.tServerAdunitUpdated;
    }

    public String gettServerOtherAppsUpdated() {
        return this.tServerOtherAppsUpdated;
    }

    public String gettServerSupFileExtUpdated() {
        return this.tServerSupFileExtUpdated;
    }

    /**
     * The field and this getter share one name, which Java allows because fields and methods live
     * in separate namespaces.
     */
    public boolean isForceUpdateForAll() {
        return this.isForceUpdateForAll;
    }

    public boolean isForceUpdateFreeUserOnly() {
        return this.isForceUpdateFreeUserOnly;
    }

    public boolean isForceUpdatePaidUserOnly() {
        return this.isForceUpdatePaidUserOnly;
    }

    public boolean isForceUpdateSpecificVersion() {
        return this.isForceUpdateSpecificVersion;
    }

    public boolean isLifetimeInAppEverE() {
        return this.isLifetimeInAppEverE;
    }
}
