package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.mibenor.sourcecodeviewer.activities.PermissionActivity;
import com.mibenor.sourcecodeviewer.common.AppClass;

import javax.inject.Inject;

/**
 * Asks the activity's user for storage access (read and write external storage) and runs the
 * waiting action once it is granted. The activity must pass its onRequestPermissionsResult on to
 * onPermissionResult.
 */
public class StoragePermissionHelper {

    private static final String TAG = StoragePermissionHelper.class.getSimpleName();
    public static final int REQUEST_CODE_STORAGE = 101;
    private static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Inject
    public MediaFileStore mediaFileStore;

    private final Activity activity;
    private Runnable pendingAction;

    public StoragePermissionHelper(Activity activity) {
        this.activity = activity;
        AppClass.getComponent().inject(this);
    }

    public boolean isMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Always true before Marshmallow, where storage access is granted at install.
     */
    public boolean hasStoragePermissions() {
        if (!isMarshmallowOrLater()) {
            return true;
        }
        for (String permission : STORAGE_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Runs action at once when access is already granted. Otherwise it waits for the user's answer,
     * and a later request replaces an action still waiting.
     */
    public void requestStoragePermissions(Runnable action) {
        if (hasStoragePermissions()) {
            pendingAction = null;
            if (action != null) {
                action.run();
            }
            return;
        }
        pendingAction = action;
        ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, REQUEST_CODE_STORAGE);
    }

    public void requestPermission(Runnable action) {
        requestStoragePermissions(action);
    }

    public void post(Runnable action) {
        requestStoragePermissions(action);
    }

    /**
     * A grant runs the waiting action. On the permission screen the answer, whatever it is, moves
     * on to the landing screen with the screen's extras, and the waiting action is dropped.
     */
    public void onPermissionResult(int requestCode, String[] permissions, int[] grantResults, Activity resultActivity) {
        if (requestCode != REQUEST_CODE_STORAGE) {
            return;
        }
        Runnable action = pendingAction;
        pendingAction = null;
        if (resultActivity instanceof PermissionActivity) {
            mediaFileStore.startLandingActivity(resultActivity, resultActivity.getIntent());
            return;
        }
        boolean granted = grantResults != null && grantResults.length > 0;
        if (grantResults != null) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
        }
        if (granted && action != null) {
            action.run();
        } else {
            Logger.debug(TAG, "storage permission not granted");
        }
    }
}
