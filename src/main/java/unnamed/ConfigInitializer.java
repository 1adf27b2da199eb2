package unnamed;

import com.mibenor.sourcecodeviewer.activities.BaseActivity;
import com.mibenor.sourcecodeviewer.common.AppClass;

import javax.inject.Inject;

public class ConfigInitializer {
    @Inject
    JsonFileUpdater analytics;

    @Inject
    RemoteConfigReader remoteValues;

    public ConfigInitializer() {

        AppClass.getComponent().inject(this);
    }

    /**
     * Only starts a remote config fetch for the activity; no dialog is built here.
     */
    public void showRateDialog(final BaseActivity activity) {
        new RemoteConfigUtil().fetchRemoteConfig(activity);
    }

    /**
     * Requests three JSON files, each with a key, a file name and refresh hours taken from remote
     * config.
     */
    public void logRemoteConfig() {

        analytics.fetchJson("supportedFileExt",remoteValues.getFileNameSupFileExt(),remoteValues.getRefreshHoursSupFileExt());
        analytics.fetchJson("adUnit",remoteValues.getFileNameAdUnit(),remoteValues.getRefreshHoursAdUnit());
        analytics.fetchJson("otherApps",remoteValues.getFileNameOtherApps(),remoteValues.getRefreshHoursOtherApps());
    }
}
