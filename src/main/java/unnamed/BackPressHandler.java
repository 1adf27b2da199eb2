package unnamed;

import android.widget.Toast;

import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.activities.MainActivity;
import com.mibenor.sourcecodeviewer.common.AppClass;

import javax.inject.Inject;

/**
 * Back on the home screen. Normally it shows the exit dialog with a promoted app, whose Exit button
 * leaves. With the remote switch "isFeatureExitOnDoubleBackPressE" on, a first back only shows a
 * hint and a second one within two seconds leaves.
 */
public class BackPressHandler {
    public static final String TAG = BackPressHandler.class.getSimpleName();
    static final long DOUBLE_BACK_PRESS_INTERVAL_MILLIS = 2000;
    @Inject
    public RemoteConfigReader remoteConfigReader;
    @Inject
    public ExitPromoDialog exitPromoDialog;
    private MainActivity activity;
    private long lastBackPressTime;

    public BackPressHandler(MainActivity activity) {
        AppClass.getComponent().inject(this);
        this.activity = activity;
    }

    public void onBackPressed() {
        if (remoteConfigReader.isExitOnDoubleBackPressEnabled()) {
            long now = System.currentTimeMillis();
            if (now - lastBackPressTime < DOUBLE_BACK_PRESS_INTERVAL_MILLIS) {
                activity.performDefaultBack();
            } else {
                lastBackPressTime = now;
                Toast.makeText(activity, R.string.press_back_again_to_exit, Toast.LENGTH_SHORT).show();
            }
        } else {
            Logger.debug(TAG, "exit dialog");
            exitPromoDialog.beforeExitDialog(activity);
        }
    }
}
