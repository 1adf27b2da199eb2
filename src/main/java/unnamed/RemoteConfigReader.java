/*
 * Typed accessors for remote config keys. Each one passes a fixed key string to a RemoteConfigUtil
 * static getter and returns the value fetched from the server or the XML default. Key strings
 * often differ from method names, for example isAdMatchFilesWaitEnabled reads
 * "isAdEMatchFilesPlsWait", so search by the key text. getLimitAdAckOpen builds its key from a
 * class name. isInstalledOnOrAfter compares a parsed date with the package's first-install time.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.mibenor.sourcecodeviewer.common.AppClass;

import java.util.Calendar;

public class RemoteConfigReader {
    /**
     * Instance field used only as the tag for debug logs in this class.
     */
    String TAG = RemoteConfigReader.class.getSimpleName();

    /**
     * replace removes every "Activity" occurrence, not only a trailing one. "MainActivity" becomes
     * "Main" and "ActivityListActivity" becomes "List". Null or empty input is returned unchanged.
     * Input and output are both logged.
     */
    private String stripActivitySuffix(String ack) {
        String str = ack;
        if (!TextUtils.isEmpty(ack)) {
            str = ack.replace("Activity", "");
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ackName :");
        stringBuilder.append(ack);
        stringBuilder.append(" value :");
        stringBuilder.append(str);
        Logger.debug(this.TAG, stringBuilder.toString());
        return str;
    }

    /**
     * The key is "intAdShowDelayIntervalInSec", not the method name.
     */
    public long getIntAdShowDelayInSec() {
        return RemoteConfigUtil.getLongValue("intAdShowDelayIntervalInSec");
    }

    public boolean isIntAdsDelayEnabled() {
        return RemoteConfigUtil.getBooleanValue("isIntAdsDelayE");
    }

    /**
     * The raw string works with isInstalledOnOrAfter only if it matches
     * DateFormats.LongDateFormats.dateFormat. Otherwise the parse failure is caught there and
     * yields false.
     */
    public String getDateIntroduceIntAdsDelay() {
        return RemoteConfigUtil.getStringValue("dateIntroduceIntAdsDelay");
    }

    public boolean isExitOnDoubleBackPressEnabled() {
        return RemoteConfigUtil.getBooleanValue("isFeatureExitOnDoubleBackPressE");
    }

    public boolean isDelayEnabledForApp() {
        return RemoteConfigUtil.getBooleanValue("isFeatureDelayEForApp");
    }

    /**
     * The delay getters here and below all read long values with key names matching their method
     * names minus the "get" prefix, with the first letter lowercased.
     */
    public long getDelayTimeInSecMatchingFilesExtension() {
        return RemoteConfigUtil.getLongValue("delayTimeInSecMatchingFilesExtension");
    }

    public long getDelayTimeInSecSourceCodeAck() {
        return RemoteConfigUtil.getLongValue("delayTimeInSecSourceCodeAck");
    }

    public long getDelayTimeInSecPdfFolder() {
        return RemoteConfigUtil.getLongValue("delayTimeInSecPdfFolder");
    }

    public long getDelayTimeInSecSupportedFilesExt() {
        return RemoteConfigUtil.getLongValue("delayTimeInSecSupportedFilesExt");
    }

    public long getDelayTimeInSecConvertedPdfFilesList() {
        return RemoteConfigUtil.getLongValue("delayTimeInSecConvertedPdfFilesList");
    }

    public long getDelayTimeInSecWhileShowingPdf() {
        return RemoteConfigUtil.getLongValue("delayTimeInSecWhileShowingPdf");
    }

    public boolean isInAppSubscriptionEnabled() {
        return RemoteConfigUtil.getBooleanValue("isInAppSubscriptionE");
    }

    public String getInAppProductIdLifetime() {
        return RemoteConfigUtil.getStringValue("inAppProductIdLifetime");
    }

    public String getInAppProductIdSub() {
        return RemoteConfigUtil.getStringValue("inAppProductIdSub");
    }

    /**
     * Returns a count read as long. The key name is used exactly as written.
     */
    public long getCountSplashOpenForBOs() {
        return RemoteConfigUtil.getLongValue("countSplashOpenForBOs");
    }

    public boolean isRewardAdWithCapEnabled() {
        return RemoteConfigUtil.getBooleanValue("isRewardAdWithCapE");
    }

    /**
     * Master switch for rewarded video ads; the cap ad also needs isRewardAdWithCapEnabled.
     */
    public boolean isRewardAdEnabled() {
        return RemoteConfigUtil.getBooleanValue("isRewardAdE");
    }

    public boolean isAdMatchFilesWaitEnabled() {
        // The key "isAdEMatchFilesPlsWait" differs from the method name.
        return RemoteConfigUtil.getBooleanValue("isAdEMatchFilesPlsWait");
    }

    public boolean isAdLargeMatchFilesWaitEnabled() {
        // The key "isAdLargeBEMatchFilesPlsWait" differs from the method name.
        return RemoteConfigUtil.getBooleanValue("isAdLargeBEMatchFilesPlsWait");
    }

    public boolean isViewRewardVideoPdfEnabled() {
        // The key "isViewRewardVideoPdfCon" differs from the method name.
        return RemoteConfigUtil.getBooleanValue("isViewRewardVideoPdfCon");
    }

    public long getCountListFilesOnlyDialog() {
        return RemoteConfigUtil.getLongValue("countListFilesOnlyDialog");
    }

    /**
     * Looks up this app's own package with flags 0. If NameNotFoundException occurs, it logs and
     * returns 0, the epoch. isInstalledOnOrAfter then returns false for any fromDate after 1970.
     */
    public long getAppFirstInstallTime() {
        long firstInstallTime = 0;
        try {
            PackageInfo pInfo = AppClass.getInstance().getPackageManager().getPackageInfo(AppClass.getInstance().getPackageName(), 0);
            firstInstallTime = pInfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            ExceptionLogger.logException(e);
        }
        return firstInstallTime;
    }

    public long getAppUpdateRemindLaterInDays() {
        return RemoteConfigUtil.getLongValue("appUpdateRemindLaterInDays");
    }

    /**
     * Example: "SettingsActivity" is stripped to "Settings" and reads key
     * "limitAdAckOpenSettings". A null or empty name skips the lookup and returns 0. The stripped
     * name and value are logged.
     */
    public long getLimitAdAckOpen(String simpleClassName) {
        long value = 0;
        if (!TextUtils.isEmpty(simpleClassName)) {
            simpleClassName = stripActivitySuffix(simpleClassName);
            value = RemoteConfigUtil.getLongValue("limitAdAckOpen" + simpleClassName);
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ackName :");
        stringBuilder.append(simpleClassName);
        stringBuilder.append(" value :");
        stringBuilder.append(value);
        Logger.debug(this.TAG, stringBuilder.toString());
        return value;
    }

    public boolean isPermissionOsEnabled() {
        return RemoteConfigUtil.getBooleanValue("isPermissionOsE");
    }

    public boolean isInstalledOnOrAfter(String fromDate) {
        boolean result = false;
        try {
            Calendar date = Calendar.getInstance();
            // Any failure, such as a null fromDate or an unparseable string, is caught below and
            // the method returns false.
            date.setTimeInMillis(DateFormats.LongDateFormats.dateFormat.parse(fromDate).getTime());
            int dayD1 = date.get(Calendar.DAY_OF_MONTH);
            int monthD1 = date.get(Calendar.MONTH);
            int yearD1 = date.get(Calendar.YEAR);
            long firstInstallTime = getAppFirstInstallTime();
            Calendar dateD2 = Calendar.getInstance();
            dateD2.setTimeInMillis(firstInstallTime);
            int dayD2 = dateD2.get(Calendar.DAY_OF_MONTH);
            int monthD2 = dateD2.get(Calendar.MONTH);
            int yearD2 = dateD2.get(Calendar.YEAR);
            // Compares exact instants, not calendar days. If fromDate parses to midnight, an
            // install later that same day returns true and one on the day before returns false.
            if (dateD2.compareTo(date) >= 0) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ExceptionLogger.logException(e);
        }
        return result;
    }

    public long getDismissAdTimeInHours() {
        return RemoteConfigUtil.getLongValue("dismissAdTimeInHours");
    }

    public long getSplashScreenCountForPaidUser() {
        return RemoteConfigUtil.getLongValue("splashScreenCountForPaidUser");
    }

    public long getSplashScreenTimeOutInMillis() {
        return RemoteConfigUtil.getLongValue("splashScreenTimeOutInMillis");
    }

    public boolean isListFilesFromSdCard() {
        return RemoteConfigUtil.getBooleanValue("isListFilesFromSdCard");
    }

    public String getFirebasePrimaryStorageUrl() {
        return RemoteConfigUtil.getStringValue("firebasePrimaryStorageURL");
    }

    public String getFolderNameAppSetupRelease() {
        return RemoteConfigUtil.getStringValue("folderNameAppSetupRelease");
    }

    public String getFileNameAdUnit() {
        return RemoteConfigUtil.getStringValue("fileNameAdUnit");
    }

    public String getFileNameOtherApps() {
        return RemoteConfigUtil.getStringValue("fileNameOtherApps");
    }

    public String getFileNameSupFileExt() {
        return RemoteConfigUtil.getStringValue("fileNameSupFileExt");
    }

    /**
     * RemoteConfigUtil.fetchRemoteConfig multiplies this value by 3600 to get the fetch cache
     * expiration in seconds.
     */
    public long getRefreshHoursRemoteConfig() {
        return RemoteConfigUtil.getLongValue("refreshHoursRemoteConfig");
    }

    /**
     * The refresh-hours getters here and below read plain longs. No conversion happens in this
     * class.
     */
    public long getRefreshHoursOtherApps() {
        return RemoteConfigUtil.getLongValue("refreshHoursOtherApps");
    }

    public long getRefreshHoursSupFileExt() {
        return RemoteConfigUtil.getLongValue("refreshHoursSupFileExt");
    }

    public long getRefreshHoursAdUnit() {
        return RemoteConfigUtil.getLongValue("refreshHoursAdUnit");
    }

    public boolean isGetFilesFromSdCard() {
        return RemoteConfigUtil.getBooleanValue("isGetFilesFromSdCard");
    }

    public boolean isPdfRendererCopyFileInCacheEnabled() {
        return RemoteConfigUtil.getBooleanValue("isPdfRendererCopyFileInCacheEnabled");
    }

    public boolean isFeatureReduceBitmapSizeEnabled() {
        return RemoteConfigUtil.getBooleanValue("isFeatureReduceBitmapSizeEnabled");
    }

    /**
     * The key keeps the same spelling as the method, so renaming the method must leave the key
     * string unchanged.
     */
    public long getHeightMultiplicationFactorForComparision() {
        return RemoteConfigUtil.getLongValue("heightMultiplicationFactorForComparision");
    }

    public long getWidthMultiplicationFactorForComparision() {
        return RemoteConfigUtil.getLongValue("widthMultiplicationFactorForComparision");
    }

    public long getDivisionFactorForReducingBitmapSize() {
        return RemoteConfigUtil.getLongValue("divisionFactorForReducingBitmapSize");
    }

    public long getInSampleBitmapPower() {
        return RemoteConfigUtil.getLongValue("inSampleBitmapPower");
    }

    public long getInstructionCountLimitPdfContent() {
        return RemoteConfigUtil.getLongValue("instructionCountLimitPdfContent");
    }

    public boolean isNativeAdvAdsEnabled() {
        return RemoteConfigUtil.getBooleanValue("isNativeAdvAdsE");
    }

    public boolean isUseNativeAdv1Id() {
        return RemoteConfigUtil.getBooleanValue("isUseNativeAdv1Id");
    }

    public boolean isBannerAdsOtherAcEnabled() {
        return RemoteConfigUtil.getBooleanValue("isBannerAdsOtherAcE");
    }
}
