package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Short alpha fades. fadeIn leaves the view VISIBLE at full alpha; fadeOut leaves it GONE, with
 * its alpha reset to 1 so that a later plain setVisibility(VISIBLE) shows it again.
 */
public final class ViewAnimations {

    private ViewAnimations() {
    }

    public static void fadeIn(View view) {
        // Cancelling first lets a running fadeOut finish (GONE) before the view is shown again.
        view.animate().cancel();
        if (view.getVisibility() != View.VISIBLE) {
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
        }
        view.animate().alpha(1f).setDuration(duration(view)).setListener(null);
    }

    public static void fadeOut(final View view) {
        view.animate().cancel();
        view.animate().alpha(0f).setDuration(duration(view)).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                view.setAlpha(1f);
            }
        });
    }

    private static long duration(View view) {
        return view.getResources().getInteger(android.R.integer.config_shortAnimTime);
    }
}
