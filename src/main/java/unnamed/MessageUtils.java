/*
 * Shows user messages and formats byte counts: a snackbar moved to the top of the activity's
 * content view, a toast that replaces the previous one through a static field, and a size string
 * in 1024-based units.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.mibenor.sourcecodeviewer.activities.BaseActivity;

import java.text.DecimalFormat;

public class MessageUtils {
    private static Toast toast;

    public static Snackbar showSnackbar(BaseActivity activity, String message, String snackbarText, View.OnClickListener listener,
                                        int len) {
        Snackbar snackbar = Snackbar.make(
                activity.findViewById(android.R.id.content),
                message,
                len);
        // Show the snackbar at the top of the screen
        View snackbarView = snackbar.getView();
        // The cast requires the snackbar view to have FrameLayout layout params; other params
        // would throw ClassCastException.
        FrameLayout.LayoutParams fl = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
        fl.gravity = Gravity.TOP;
        snackbarView.setLayoutParams(fl);
        if (!TextUtils.isEmpty(snackbarText)) {
            snackbar.setAction(snackbarText, listener);
        }
        snackbar.show();
        return snackbar;
    }

    public static String formatFileSize(long size) {
        if (size <= 0) return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        // digitGroups is the whole part of the base-1024 logarithm: 1536 gives 1 and prints "1.5
        // KB", while 1023 gives 0 and prints "1,023 B".
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }


    public static void showToast(Context context, String message) {
        if (context == null) return;
        showToast(context, message, false);
    }

    public static void showToast(Context context, String text, boolean showLong) {
        if (context == null) return;
        // Cancelling the last toast first means a rapid series of calls shows only the newest
        // message instead of queueing them all.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, text, showLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.show();
    }

}
