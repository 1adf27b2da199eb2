/*
 * Starts the remote-config fetch and asks JsonFileUpdater to refresh three JSON files. Each
 * request passes a key, a file name and a refresh interval taken from RemoteConfigReader. The
 * names and intervals are read each time fetchJsonFiles runs, so they are whatever values the
 * reader holds at that moment.
 */
package unnamed;

import com.mibenor.sourcecodeviewer.activities.BaseActivity;
import com.mibenor.sourcecodeviewer.common.AppClass;

import javax.inject.Inject;

public class ConfigInitializer {
    @Inject
    JsonFileUpdater jsonFileUpdater;

    @Inject
    RemoteConfigReader remoteConfigReader;

    public ConfigInitializer() {

        AppClass.getComponent().inject(this);
    }

    public void fetchRemoteConfig(final BaseActivity activity) {
        new RemoteConfigUtil().fetchRemoteConfig(activity);
    }

    public void fetchJsonFiles() {

        jsonFileUpdater.fetchJson("supportedFileExt",remoteConfigReader.getFileNameSupFileExt(),remoteConfigReader.getRefreshHoursSupFileExt());
        jsonFileUpdater.fetchJson("adUnit",remoteConfigReader.getFileNameAdUnit(),remoteConfigReader.getRefreshHoursAdUnit());
        jsonFileUpdater.fetchJson("otherApps",remoteConfigReader.getFileNameOtherApps(),remoteConfigReader.getRefreshHoursOtherApps());
    }
}
