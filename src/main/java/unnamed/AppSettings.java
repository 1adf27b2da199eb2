/*
 * Stores app-wide values in the private SharedPreferences file "AppPref": counters, timestamps,
 * flags, purchase tokens, locale and per-file JSON strings. Each accessor pairs a key field with a
 * typed get or put. The generic setters and getters log key and value through Logger, while most
 * typed getters read directly. Per-file entries build their key by appending a file id to a prefix
 * field, so one prefix holds many entries. Writes use apply(), so they land in the in-memory map
 * at once and reach disk asynchronously.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class AppSettings {

    private static final String TAG = "AppSettings";
    public static String dialogListCountKey = "countDialogListFilesWithinFolder";
    public static String showFilesWithinFoldersKey = "showFilesWithinFolders";
    String demoString = "demoString";
    //long
    String appUpgradeRemindLaterTimestampKey = "appUpgradeRemindLaterTimestamp";
    //boolean
    String isFreeVersionKey = "isFreeVersion";
    String isForceUpdateKey = "isForceUpdateRemoteConfig";
    String storageOpenCountKey = "intStorageOpenCount";
    String isAdunitFileRefreshedKey = "isAdunitFileRefreshed";
    //long
    String adHideTimestampKey = "ad_hide_timestamp";
    //Integer
    String splashOpenCountKey = "splashOpenCount";
    String lastPromoAdShownIdKey = "lastPromoAdShownId";

    String serverFileJsonUpdatedKey = "serverFileJsonUpdated";
    String fileJsonFromServerKey = "fileJsonRecFromServer";
    String appFileJsonUpdatedKey = "appFileJsonUpdated";
    String cameraRawFilesJsonKey = "jsonCameraRawFiles";
    String instPdfContentCountKey = "countInstPdfContent";

    String ackOpenCountKey = "ackOpenCount";

    //long
    String adLastShownTimeKey = "intAdLastShownTime";

    String subPurchaseTokenKey = "inAppSubPurchaseToken";
    String lifetimePurchaseTokenKey = "inAppLifetimePurchaseToken";
    String lifetimeEverPurchasedKey = "isLifetimeInAppEverE";

    String pdfConvertedCountKey = "countPdfConverted";
    String pdfConvertedTimestampKey = "timestampLastPdfConverted";

    /**
     * Any Context works; getPrefs() reopens the named file on every call, and the framework hands
     * back one shared SharedPreferences object per name within the process.
     */
    private Context context;

    public AppSettings(Context context) {
        this.context = context;
    }

    /**
     * Private long writer behind every timestamp setter; it logs, then writes with apply(), so a
     * get that follows in the same process already sees the value.
     */
    private void putLongPref(String key, long value) {
        Logger.debug(TAG, "key:" + key + " : value:" + value);
        getPrefs().edit().putLong(key, value).apply();
    }

    private SharedPreferences getPrefs() {
        return context.getSharedPreferences("AppPref", Context.MODE_PRIVATE);
    }

    public String getLocale() {
        // Falls back to "en" until setLocale stores a value.
        return getPrefs().getString("locale", "en");
    }

    public void setStorageOpenCount(int storageOpenCountKeyValue) {
        setIntPref(storageOpenCountKey, storageOpenCountKeyValue);
    }

    public void setAdHideTimestamp(long value) {
        putLongPref(adHideTimestampKey, value);
    }

    public void setSubPurchaseToken(String s) {
        // Writes directly rather than through setStringPref, so the token is not passed to Logger.
        getPrefs().edit().putString(subPurchaseTokenKey, s).apply();
    }

    public void setServerFileJson(String uniqueFileId, String recFileJson) {
        // The key is the prefix plus the id: an id "42" gives "serverFileJsonUpdated42", the same
        // key getServerFileJson reads.
        setStringPref(serverFileJsonUpdatedKey + uniqueFileId, recFileJson);
    }

    public void setBooleanPref(String key, boolean value) {
        Logger.debug(TAG, "key:" + key + " : value:" + value);
        getPrefs().edit().putBoolean(key, value).apply();
    }

    public void setIntPref(String key, int value) {
        Logger.debug(TAG, "key:" + key + " : value:" + value);
        getPrefs().edit().putInt(key, value).apply();
    }

    public void setOpenTimestamp(String uniqueFileId, long timestamp) {
        // Stores the given timestamp under the ackOpenCountKey prefix plus the file id, which is
        // the key getOpenTimestamp reads back.
        putLongPref(ackOpenCountKey + uniqueFileId, timestamp);
    }

    public void setFreeVersion(boolean value) {
        setBooleanPref(isFreeVersionKey, value);
    }

    public int getIntPref(String key, int defValue) {
        int value = getPrefs().getInt(key, defValue);
        Logger.debug(TAG, "key:" + key + " : value:" + value);
        return value;
    }

    public long getAppUpgradeRemindLaterTimestamp() {
        // 0 when no reminder time has been saved yet.
        return getPrefs().getLong(appUpgradeRemindLaterTimestampKey, 0);
    }

    public void setSplashOpenCount(int count) {
        setIntPref(splashOpenCountKey, count);
    }

    public void setIntAdLastShownTime(long value) {
        putLongPref(adLastShownTimeKey, value);
    }

    public void setLocale(String localeStr) {
        setStringPref("locale", localeStr);
    }

    public void setFileJsonFromServer(String uniqueFileId, String recFileJson) {
        // The update time is written before the JSON, so getAppFileJsonTimestamp for this id
        // reflects the moment of this call; the two writes are separate apply() commits.
        setAppFileJsonTimestamp(uniqueFileId);
        setStringPref(fileJsonFromServerKey + uniqueFileId, recFileJson);
    }

    public void setAdunitFileRefreshed(boolean value) {
        setBooleanPref(isAdunitFileRefreshedKey, value);
    }

    public boolean getBooleanPref(String key, boolean defValue) {
        boolean value = getPrefs().getBoolean(key, defValue);
        Logger.debug(TAG, "key:" + key + " : value:" + value);
        return value;
    }

    public long getOpenTimestamp(String uniqueFileId) {
        String key = ackOpenCountKey + uniqueFileId;
        return getPrefs().getLong(key, 0);
    }

    public void setUpgradeRemindLaterTimestamp() {
        // Records the current wall-clock time in milliseconds rather than a caller-supplied value.
        putLongPref(appUpgradeRemindLaterTimestampKey, System.currentTimeMillis());
    }

    public void setLastPromoAdShownId(int id) {
        setIntPref(lastPromoAdShownIdKey, id);
    }

    public void setStringPref(String key, String value) {
        Logger.debug(TAG, "key:" + key + " : value:" + value);
        getPrefs().edit().putString(key, value).apply();
    }

    public void setLifetimeEverPurchased(boolean value) {
        setBooleanPref(lifetimeEverPurchasedKey, value);
    }

    public String getServerFileJson(String uniqueFileId) {
        // When nothing is stored for this id, the fixed literal here is returned instead of null
        // or empty, so callers always get a date-like string.
        String recFileJson = getPrefs().getString(serverFileJsonUpdatedKey + uniqueFileId, "02/09/2019 13:44");
        Logger.debug(TAG, "value:" + recFileJson);
        return recFileJson;
    }

    public void setInstPdfContentCount(int instPdfContentCount) {
        setIntPref(instPdfContentCountKey, instPdfContentCount);
    }

    public boolean isFreeVersion() {
        // Defaults to true, so an install that never called setFreeVersion counts as free.
        return getPrefs().getBoolean(isFreeVersionKey, true);
    }

    public void setPdfConvertedCount(int count) {
        setIntPref(pdfConvertedCountKey, count);
    }

    public void setAppFileJsonTimestamp(String uniqueFileId) {
        long timestamp = System.currentTimeMillis();
        putLongPref(appFileJsonUpdatedKey + uniqueFileId, timestamp);
    }

    public boolean isNotFreeVersion() {
        // Plain negation of isFreeVersion, so it shares that method's true default and reads false
        // on a fresh install.
        return !isFreeVersion();
    }

    public long getAppFileJsonTimestamp(String uniqueFileId) {
        // 0 means no timestamp exists for this id, for example before setFileJsonFromServer was
        // ever called with it.
        long appFileJsonUpdated = getPrefs().getLong(appFileJsonUpdatedKey + uniqueFileId, 0);
        Logger.debug(TAG, "value:" + appFileJsonUpdated);
        return appFileJsonUpdated;
    }

    public boolean isForceUpdate() {
        // Returns false while nothing is stored under isForceUpdateKey.
        return getPrefs().getBoolean(isForceUpdateKey, false);
    }

    public int getStorageOpenCount() {
        return getPrefs().getInt(storageOpenCountKey, 0);
    }

    public String getFileJsonFromServer(String uniqueFileId) {
        // Returns an empty string, not null, when nothing was stored for this id.
        String recFileJson = getPrefs().getString(fileJsonFromServerKey + uniqueFileId, "");
        Logger.debug(TAG, "value:" + recFileJson);
        return recFileJson;
    }

    public boolean isAdunitFileRefreshed() {
        return getPrefs().getBoolean(isAdunitFileRefreshedKey, false);
    }

    public long getAdHideTimestamp() {
        return getPrefs().getLong(adHideTimestampKey, 0);
    }

    public int getSplashOpenCount() {
        return getPrefs().getInt(splashOpenCountKey, 0);
    }

    public int getLastPromoAdShownId() {
        // -1 signals that no promo id has been stored yet.
        return getPrefs().getInt(lastPromoAdShownIdKey, -1);
    }

    public int getInstPdfContentCount() {
        return getPrefs().getInt(instPdfContentCountKey, 0);
    }

    public long getIntAdLastShownTime() {
        return getPrefs().getLong(adLastShownTimeKey, 0);
    }

    public boolean isLifetimeEverPurchased() {
        return getPrefs().getBoolean(lifetimeEverPurchasedKey, false);
    }

    public int getPdfConvertedCount() {
        return getPrefs().getInt(pdfConvertedCountKey, 0);
    }

    public void setPdfConvertedTimestamp() {
        // Stamps the current time in milliseconds; the count kept by setPdfConvertedCount is
        // separate and is not changed here.
        long timestamp = System.currentTimeMillis();
        putLongPref(pdfConvertedTimestampKey, timestamp);
    }
}
