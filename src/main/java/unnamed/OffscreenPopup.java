/*
 * Keeps at most one popup, plus the context it was shown for. show builds it through
 * showOffscreen, and dismiss closes it and drops both references. The context is stored only after
 * a successful show, so dismiss does nothing after a failed one.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * Shows a view inside a 1x1 popup window that is placed off the screen.
 */
@TargetApi(19)
public final class OffscreenPopup {
    private Context context;
    private PopupWindow popup;

    /**
     * Returns null when the context is not an Activity, has no window or decor view, or is
     * destroyed, or when showAtLocation throws. The Activity cast is reached only after the first
     * check has confirmed an Activity.
     */
    private static PopupWindow showOffscreen(Context context, View view) {
        Window window = null;
        if (context instanceof Activity)
            window = ((Activity)context).getWindow();

        if (window == null || window.getDecorView() == null)
            return null;

        if (((Activity)context).isDestroyed())
            return null;

        FrameLayout root = new FrameLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));

        root.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // With clipping off, a 1x1 window can sit at (-1, -1), outside the visible screen. The
        // false argument keeps it from taking focus.
        PopupWindow popup = new PopupWindow(root, 1, 1, false);
        popup.setOutsideTouchable(true);
        popup.setClippingEnabled(false);

        AdLog.debug("Displaying the 1x1 popup off the screen.");

        try {
            popup.showAtLocation(window.getDecorView(), Gravity.NO_GRAVITY, -1, -1);
        } catch (Exception e) {
            return null;
        }

        return popup;
    }

    public final void dismiss() {
        if (context != null && popup != null) {
            if (context instanceof Activity && ((Activity)context).isDestroyed()) {
                // The popup of a destroyed activity is left alone.
            } else if (popup.isShowing()) {
                popup.dismiss();
            }

            context = null;
            popup = null;
        }
    }

    public final void show(Context context, View view) {
        // Shows only where isAtLeastKitKat holds and isAtLeastNewerRelease does not; elsewhere
        // both fields stay unchanged.
        if (PlatformVersion.isAtLeastKitKat() && !PlatformVersion.isAtLeastNewerRelease()) {
            popup = showOffscreen(context, view);
            this.context = popup == null ? null : context;
        }
    }
}
