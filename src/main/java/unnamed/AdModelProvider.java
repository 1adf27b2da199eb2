/*
 * Lazily loads and caches the ad unit configuration. getRelease checks a refresh flag in the
 * injected settings and drops both cached objects when it is set. It then asks getAdUnitModel to
 * rebuild the configuration, which prefers JSON saved from the server and falls back to a bundled
 * asset. Both methods lock the same instance, so two threads cannot rebuild the cache at once.
 */
package unnamed;

import android.text.TextUtils;

import com.mibenor.sourcecodeviewer.common.AppClass;

import javax.inject.Inject;

public class AdModelProvider {


    @Inject
    AppSettings adPrefs;
    public AdUnitIds release;
    String logTag = AdModelProvider.class.getSimpleName();
    private BuildAdConfigs adUnitModel;

    @Inject
    AssetJsonLoader jsonParser;
    public AdModelProvider() {

        Logger.debug(logTag, "InitAdModels() start");
        // Fills adPrefs and jsonParser; no configuration is read until getRelease or
        // getAdUnitModel is first called.
        AppClass.getComponent().inject(this);

        Logger.debug(logTag, "InitAdModels() end");

    }


    public synchronized AdUnitIds getRelease() {

        // Clearing the flag right after dropping the caches means only this call rebuilds; later
        // calls reuse the new copy until the flag is set again.
        if (adPrefs != null && adPrefs.isAdunitFileRefreshed())
        {
            release = null;
            adUnitModel = null;
            adPrefs.setAdunitFileRefreshed(false);
        }


        if (getAdUnitModel() != null) {
            if (release == null)
                release = getAdUnitModel().getRelease();
        }

        Logger.debug(logTag, "model:");
        return release;
    }

    /**
     * Shares the instance lock with getRelease, which calls into it while already holding that
     * lock.
     */
    public synchronized BuildAdConfigs getAdUnitModel() {
        Logger.debug(logTag, "getAdUnitModel : start");

        if (adUnitModel == null) {
            Logger.debug(logTag, "getAdUnitModel() : adUnitModel is null");

            String json = adPrefs.getFileJsonFromServer("adUnit");
            Logger.debug(logTag, " json :" + json);
            if (TextUtils.isEmpty(json)) {
                Logger.debug(logTag, " json is null loading from assets");
                json = jsonParser.readAssetJson("adUnit.json");
            }
            // If parsing yields null, adUnitModel stays null and the next call reads and parses
            // again.
            adUnitModel = jsonParser.parseJson(json, BuildAdConfigs.class);

        }
        else
        {
            Logger.debug(logTag, "adUnitModel is not null : do nothing");
        }

        Logger.debug(logTag, "getAdUnitModel() : end");


        return adUnitModel;
    }
}
