/*
 * Gson target for the other-apps JSON, whose "otherApps" array fills listOtherApp. The getter
 * removes this app's own entry before returning the list.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.common.AppClass;

import java.util.List;

public class OtherAppsResponse {
    @SerializedName("otherApps")
    List<AppInfo> listOtherApp;

    /**
     * Edits the stored list in place, matching by AppInfo's case-insensitive name; each call
     * removes only the first match.
     */
    public synchronized List<AppInfo> getListOtherApp() {
        if (this.listOtherApp != null) {
            // Drops this app itself from the list of other apps
            AppInfo appInfo = new AppInfo();
            appInfo.setAppName(AppClass.getInstance().getString(R.string.our_other_app_source_viewer_id));
            if (this.listOtherApp.contains(appInfo)) {
                int indexOfApp = this.listOtherApp.indexOf(appInfo);
                if (indexOfApp != -1) {
                    this.listOtherApp.remove(indexOfApp);
                }
            }
        }
        Logger.log("tag", "tag");
        return this.listOtherApp;
    }

    public void setListOtherApp(List<AppInfo> listOtherApp) {
        this.listOtherApp = listOtherApp;
    }
}
