/*
 * Resolves drawables by name, scales a remotely switched delay, picks the first activity to
 * launch, and saves per-file maps from integer indexes to paths. storeFileMap turns a map into
 * JSON with Gson and keeps it in the bitmaps store under the file's absolute path. getSavedFile
 * reads that JSON back through getStoredValue and then looks up an index through getFileByIndex
 * and loadFileMap. A File is returned only if the stored path still exists on disk. getFileFromMap
 * does the same lookup on a map that is already loaded.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mibenor.sourcecodeviewer.activities.MainActivity;
import com.mibenor.sourcecodeviewer.activities.PermissionActivity;
import com.mibenor.sourcecodeviewer.common.AppClass;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class MediaFileStore {
    public static final String TAG = "MediaFileStore";

    //Inject
    @Inject
    RemoteConfigReader remoteConfig;
    @Inject
    Gson gson;

    /**
     * Cached from the application during construction and used for identifier lookups;
     * getPackageName below reads the value again each time instead.
     */
    private String packageName;

    private Resources resources;

    public MediaFileStore() {
        AppClass.getComponent().inject(this);
        this.packageName = AppClass.getInstance().getPackageName();
        this.resources = AppClass.getInstance().getResources();
    }

    /**
     * getIdentifier returns 0 when no drawable has that name, and 0 is also returned after an
     * exception, so callers must treat 0 as not found; DialogHelper.showDialog, for example, skips
     * the icon for 0.
     */
    public int getDrawableResourceId(String drawableResourceName) {
        int resId = 0;
        try {
            Logger.log("drawableResourceName", "getDrawableResourceIdFromName : name:" + drawableResourceName, false);
            resId = resources.getIdentifier(drawableResourceName, "drawable", packageName);
        } catch (Exception e){
            Logger.log("drawableResourceName", "Exception resource id from drawable : name:" + drawableResourceName, false);
            e.printStackTrace();
            ExceptionLogger.logException(e);
        }
        Logger.log("drawableResourceName", "resource id:" + resId, false);
        return resId;
    }

    public String getPackageName() {
        return AppClass.getInstance().getPackageName();
    }

    /**
     * The key is only logged. When the remote delay flag is on, detectionDelay is multiplied by
     * 1000, so 5 becomes 5000; when it is off, the result is 0 whatever was passed.
     */
    public long getDelayMillis(String remoteConfigKey, long detectionDelay) {
        Logger.d(TAG, remoteConfigKey);
        boolean isDelay = remoteConfig.isDelayEnabledForApp();
        long detectionDelayMillis = 0;
        if (isDelay) {
            detectionDelayMillis = detectionDelay * 1000;
        }
        return detectionDelayMillis;
    }

    /**
     * A null file, a negative index or no stored JSON gives null. Otherwise the result is whatever
     * getFileByIndex finds for that index.
     */
    public File getSavedFile(File newAcceptedFile, int index) {
        if (newAcceptedFile == null || index < 0) {
            Logger.d(TAG, "return null");
            return null;
        }
        String fileMap = getStoredValue(newAcceptedFile);
        if (!TextUtils.isEmpty(fileMap)) {
            Logger.d(TAG, "return");
            File storedFile = getFileByIndex(fileMap, index);
            return storedFile;
        }
        Logger.d(TAG, "return null");
        return null;
    }

    /**
     * A missing index gives a null path, which TextUtils.isEmpty treats as empty, so the result is
     * null, as it is for a path whose file has been deleted. Gson exceptions from loadFileMap are
     * not caught here, so malformed JSON makes this method throw.
     */
    public File getFileByIndex(String json, int index) {
        if(json == null) {
            Logger.d(TAG, "return");
            return null;
        }
        if (index < 0) {
            Logger.d(TAG, "index less than zero : return");
            return null;
        }
        HashMap<Integer, String> fileMap = loadFileMap(json);
        if(fileMap == null) {
            return null;
        }
        String filePath = fileMap.get(index);
        File file = null;
        if(!TextUtils.isEmpty(filePath)) {
            file = new File(filePath);
            if(file.exists()) {
                return file;
            } else {
                return null;
            }
        }
        return null;
    }

    /**
     * Same lookup as getFileByIndex but on an already parsed map: the file is returned only for a
     * non-negative index whose non-empty path exists on disk.
     */
    public File getFileFromMap(Map<Integer, String> fileMap, int index) {
        if (index < 0 || fileMap == null) {
            Logger.d(TAG, "return");
            return null;
        }
        String filePath = fileMap.get(index);
        File file = null;
        if (!TextUtils.isEmpty(filePath)) {
            file = new File(filePath);
            if (file.exists()) {
                Logger.d(TAG, "return");
                return file;
            }
        }
        Logger.d(TAG, "return null");
        return null;
    }

    /**
     * The absolute path is the lookup key, so a relative and an absolute File for the same
     * location find the same entry. An empty stored string is reported as null, just like a
     * missing one.
     */
    public String getStoredValue(File newAcceptedFile) {
        if (newAcceptedFile == null) {
            Logger.d(TAG, "return");
            return null;
        }

        //Key: file path
        String filePath = newAcceptedFile.getAbsolutePath();
        if (!TextUtils.isEmpty(filePath)) {
            //Value: map containing whole mapping
            String storedValue = StoreRegistry.getInstance().getBitmapsStore().getString(filePath);
            if (!TextUtils.isEmpty(storedValue)) {
                Logger.d(TAG, "return");
                return storedValue;
            }
            return null;
        }
        Logger.d(TAG, "return");
        return null;
    }

    /**
     * When isMarshmallowOrLater is true, the caller goes to PermissionActivity until storage
     * permission is granted. PermissionActivity itself is always sent on to MainActivity, so it
     * does not open itself again. Extras from the incoming intent are copied, and the caller is
     * finished so it leaves the back stack.
     */
    public void startLandingActivity(Activity activity, Intent intent) {
        StoragePermissionHelper permissionHelper = new StoragePermissionHelper(activity);
        Intent homeActivityIntent;
        if (permissionHelper.isMarshmallowOrLater()) {
            boolean hasPermissions = permissionHelper.hasStoragePermissions();
            if (activity instanceof PermissionActivity || hasPermissions) {
                homeActivityIntent = new Intent(activity, MainActivity.class);
            } else {
                homeActivityIntent = new Intent(activity, PermissionActivity.class);
            }
        } else {
            homeActivityIntent = new Intent(activity, MainActivity.class);
        }
        if (intent != null && intent.getExtras() != null) {
            homeActivityIntent.putExtras(intent.getExtras());
        }
        activity.startActivity(homeActivityIntent);
        activity.finish();
    }

    /**
     * A null file or map is ignored. Otherwise the JSON replaces any earlier entry for the same
     * absolute path. Gson writes the integer keys as strings, so {0="/a.jpg"} is stored as
     * {"0":"/a.jpg"}.
     */
    public void storeFileMap(File acceptedFile, Map<Integer, String> fullToCroppedMappingList) {
        if (acceptedFile == null || fullToCroppedMappingList == null) {
            Logger.d(TAG, "return");
            return;
        }
        //Convert map to json
        String json = gson.toJson(fullToCroppedMappingList);
        if(!TextUtils.isEmpty(json)) {
            Logger.i(MediaFileStore.class.getSimpleName(), "Json Stored -> " + json + " Path stored against -> " + acceptedFile.getAbsolutePath());
            //Key: file path   Value: Map of integer and string
            StoreRegistry.getInstance().getBitmapsStore().putString(acceptedFile.getAbsolutePath(), json);
        }

    }

    /**
     * The anonymous TypeToken subclass keeps the HashMap<Integer, String> type that erasure would
     * otherwise lose, so the string keys come back as Integers. A JSON literal null yields a null
     * map, which getFileByIndex checks for.
     */
    public HashMap<Integer, String> loadFileMap(String json) {
        Type type = new TypeToken<HashMap<Integer, String>>() {
        }.getType();
        HashMap<Integer, String> fullToCroppedMapping = gson.fromJson(json, type);
        return fullToCroppedMapping;
    }


}
