/*
 * Builds and shows AlertDialogs for the app: a generic dialog with a custom view and up to three
 * buttons, plus message, info, confirm, logout, purchase, share and app-update prompts. Every
 * public show method first calls isActivityAlive and gives up when the activity is null or
 * finishing; the methods that return an AlertDialog return null in that case. The full showDialog
 * also serves the short overload and showPurchaseDialog, while the other methods build their own
 * dialogs. The injected settings and remote config are read only by the update prompt, and its
 * remind-later button writes a timestamp back to AppSettings.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;

import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.activities.BaseActivity;
import com.mibenor.sourcecodeviewer.common.AppClass;

import javax.inject.Inject;

public class DialogHelper {
    public static final String TAG = DialogHelper.class.getSimpleName();
    /**
     * Filled by the component injection in the constructor; read for the free-version check and
     * the remind-later timestamp of the update prompt.
     */
    @Inject
    AppSettings preferences;
    @Inject
    MediaFileStore mediaFileStore;
    /**
     * Supplies the remind-later interval, in days, that decides when a non-forced update prompt
     * may reappear.
     */
    @Inject
    RemoteConfigReader remoteConfig;
    /**
     * Application resources, not an activity's, are used here; several methods read strings
     * through activity.getResources() instead.
     */
    Resources resources;

    /**
     * AppClass must already provide its component and instance, because injection and the resource
     * lookup both happen during construction.
     */
    public DialogHelper() {
        AppClass.getComponent().inject(this);
        resources = AppClass.getInstance().getResources();
    }

    /**
     * A null title is omitted, an iconId of 0 adds no icon, and each button is added only when its
     * label is non-null; a button whose runnable is null still appears and only closes the dialog.
     * Returns the shown dialog, or null when the activity is not alive or show() throws
     * IllegalStateException.
     */
    public AlertDialog showDialog(final Activity activity, String title, int iconId,
                                         View customView, String button1, final Runnable onRunOne,
                                         String button2, final Runnable onRunTwo, String button3, final Runnable onRunThree) {
        if (!isActivityAlive(activity)) {
            return null;
        }

        AlertDialog dialog = null;
        AlertDialog.Builder builder;
        // Only the methods that return an AlertDialog apply the CustomThemeDark style; customView
        // may be null, leaving the body empty.
        builder = new AlertDialog.Builder(activity, R.style.CustomThemeDark);
        builder.setView(customView);

        if (title != null) {
            builder.setTitle(title);
        }
        if (iconId != 0) {
            // The drawable is loaded through the application context, not the activity.
            builder.setIcon(ContextCompat.getDrawable(AppClass.getInstance(), iconId));
        }

        if (button1 != null) {
            builder.setPositiveButton(button1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    if (onRunOne != null) {
                        onRunOne.run();
                    }
                }
            });
        }

        if (button2 != null) {
            builder.setNegativeButton(button2, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    if (onRunTwo != null) {
                        onRunTwo.run();
                    }
                }
            });
        }

        if (button3 != null) {
            builder.setNeutralButton(button3, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (onRunThree != null) {
                        onRunThree.run();
                    }
                }
            });
        }

        dialog = builder.create();
        try {
            dialog.show();
        } catch (IllegalStateException e) {
            return null;
        }
        return dialog;
    }

    /**
     * Title and custom view only, with no icon and no buttons; a caller that needs to close the
     * dialog can use the returned instance.
     */
    public AlertDialog showDialog(final Activity activity, String title, View customView) {
        return showDialog(activity, title, 0, customView, null, null, null, null, null, null);
    }

    /**
     * Same null and return rules as showDialog, but the body is a plain message and a failed
     * show() also prints its stack trace. A null runnable becomes a null listener, so that button
     * simply closes the dialog.
     */
    public AlertDialog showDialogWithButtons(final Activity activity, String title, String message,
                                                    String button1, final Runnable onRunOne,
                                                    String button2, final Runnable onRunTwo,
                                                    String button3, final Runnable onRunThree) {

        if (!isActivityAlive(activity)) {
            return null;
        }

        AlertDialog dialog;
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(activity, R.style.CustomThemeDark);

        builder.setMessage(message);

        if (title != null) {
            builder.setTitle(title);
        }

        if (button1 != null) {
            // For example button1 "OK" with onRunOne null gives an OK button that only closes the
            // dialog.
            builder.setPositiveButton(button1, onRunOne == null ? null : new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    onRunOne.run();
                }
            });
        }

        if (button2 != null) {
            builder.setNegativeButton(button2, onRunTwo == null ? null : new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    onRunTwo.run();
                }
            });
        }

        if (button3 != null) {
            builder.setNeutralButton(button3, onRunThree == null ? null : new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onRunThree.run();
                }
            });
        }

        dialog = builder.create();
        try {
            dialog.show();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return null;
        }
        return dialog;
    }

    /**
     * Title and message come from resource ids through the application resources, and the dialog
     * uses the default theme. Its only button, the nothanks label, runs onOk when it is non-null
     * and then closes the dialog.
     */
    public void showMessageDialog(final Activity activity, int titleId, int resId, final Runnable onOk) {

        if (!isActivityAlive(activity)) {
            Logger.d(TAG, "not alive");
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(resources.getString(titleId));
        builder.setMessage(resources.getString(resId));
        builder.setNegativeButton(resources.getString(R.string.nothanks), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (onOk != null) {
                    onOk.run();
                }
            }
        });
        final AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * The prompt appears only when a non-null config is given, a forced rule applies or the
     * remind-later interval has elapsed, and the config's latest version code exceeds 8.
     */
    public void showAppUpdateDialog(final Activity activity, AppUpdateConfig appUpdateConfig) {

        if (!isActivityAlive(activity)) {
            Logger.d(TAG, "not alive");
            return;
        }

        // The forced rules are tested as an else-if chain, so only the first flag that is set
        // counts. For example, if the specific-version flag is set with a target of 7 and the
        // free-user flag is also set, no forced update results.
        boolean showDialog = false;
        boolean forceUpdate = false;
        if (appUpdateConfig != null) {
            boolean isForcedUpdateGlobal = appUpdateConfig.isForceUpdateForAll();
            boolean isForcedUpdateForSpecificVersion = appUpdateConfig.isForceUpdateSpecificVersion();
            boolean isForcedUpdateForPaidUser = appUpdateConfig.isForceUpdatePaidUserOnly();
            boolean isForcedUpdateForFreeUser = appUpdateConfig.isForceUpdateFreeUserOnly();
            if (isForcedUpdateGlobal) {
                showDialog = true;
                forceUpdate = true;
            } else if (isForcedUpdateForSpecificVersion) {
                int versionCodeToUpdate = appUpdateConfig.getSpecificAppVersionToUpdate();
                // The configured target is compared against the fixed value 8, the same value that
                // is used as currentBuildId below.
                if (8 == versionCodeToUpdate) {
                    showDialog = true;
                    forceUpdate = true;
                }
            } else if (isForcedUpdateForFreeUser) {
                if (preferences.isFreeVersion()) {
                    showDialog = true;
                    forceUpdate = true;
                }
            } else if (isForcedUpdateForPaidUser) {
                if (!preferences.isFreeVersion()) {
                    showDialog = true;
                    forceUpdate = true;
                }
            }
        } else {
            // A null config is only reported here; the method still returns at the null check
            // further down without showing anything.
            ExceptionLogger.logException(new Exception(TAG + " showAppUpdateDialog () : App version model is null"));
        }

        // One day is 86,400,000 ms, which fits in an int. For example, 3 remind-later days give
        // 259,200,000 ms, and a non-forced prompt needs more than that since the stored timestamp.
        final long duration1Day = 1000 * 60 * 60 * 24;
        long remindLaterInDays = remoteConfig.getAppUpdateRemindLaterInDays();
        long remindLaterInMillis = duration1Day * remindLaterInDays;
        long lastRemindLaterTimestamp = preferences.getAppUpgradeRemindLaterTimestamp();
        boolean showRemindLater = System.currentTimeMillis() - lastRemindLaterTimestamp > remindLaterInMillis;
        // A forced update ignores the interval; otherwise the elapsed interval alone decides.
        if (!showDialog) {
            showDialog = showRemindLater;
        }

        if (appUpdateConfig == null || !showDialog) {
            return;
        }

        Resources resources = activity.getResources();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(resources.getString(R.string.new_update_available));
        builder.setMessage(resources.getString(R.string.update_message));
        // The update button opens the app's store listing through an ACTION_VIEW intent on a
        // market URI.
        builder.setPositiveButton(resources.getString(R.string.update_btn_string), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.mibenor.sourcecodeviewer")));
            }
        });
        // When the update is forced, the negative button cancels the dialog and finishes the
        // activity, and the dialog is made non-cancelable below, so the user either updates or
        // leaves. Otherwise, remind-later records the timestamp that the interval check above
        // compares against.
        if (forceUpdate) {
            builder.setNegativeButton(resources.getString(R.string.cancel_btn_string), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    activity.finish();
                }
            });
        } else {
            builder.setNegativeButton(resources.getString(R.string.remind_later_btn_string), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    preferences.setUpgradeRemindLaterTimestamp();
                    dialog.cancel();
                }
            });
        }

        AlertDialog dialog = builder.create();
        if (forceUpdate) {
            dialog.setCancelable(false);
        }
        // This is the last gate: even a forced prompt stays hidden unless the latest version code
        // is greater than 8. For example, a latest version of 8 shows nothing.
        int currentBuildId = 8;
        if (currentBuildId < appUpdateConfig.getLatestAppVersionCode()) {
            dialog.show();
        }
    }


    /**
     * Uses the framework android.app.AlertDialog with its default theme. Yes closes the dialog
     * first and then runs onConfirm if it is given; No only closes it.
     */
    public void showLogoutDialog(final Activity activity, final Runnable onConfirm) {

        if (!isActivityAlive(activity)) {
            Logger.d(TAG, "return");
            return;
        }

        Resources resources = activity.getResources();
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
        builder.setTitle(resources.getString(R.string.signout_fragment_title));
        builder.setMessage(resources.getString(R.string.signout_fragment_message));
        builder.setPositiveButton(resources.getString(R.string.csvgenerator_yestext), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                if (onConfirm != null) {
                    onConfirm.run();
                }
            }
        });
        builder.setNegativeButton(resources.getString(R.string.no_btn_string), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create().show();

    }

    /**
     * A single nothanks button that only closes the dialog; the title and message are shown as
     * passed.
     */
    public void showInfoDialog(final Activity activity, String title, String message) {
        if (!isActivityAlive(activity)) {
            Logger.d(TAG, "not alive");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setNegativeButton(resources.getString(R.string.nothanks), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        final AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * rightBtnText labels the negative button and runs onYes, while leftBtnText labels the
     * positive button and runs onNo; each null runnable is skipped.
     */
    public void showConfirmDialog(final Activity activity, String title, String message, String rightBtnText, final Runnable onYes,
                                  String leftBtnText, final Runnable onNo) {
        if (!isActivityAlive(activity)) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setNegativeButton(rightBtnText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (onYes != null) {
                    onYes.run();
                }
            }
        });
        builder.setPositiveButton(leftBtnText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (onNo != null) {
                    onNo.run();
                }
            }
        });
        builder.create().show();
    }

    /**
     * The purchase text goes into a padded TextView used as the custom view of showDialog, so
     * showDialog's rules for a dead activity or a failed show() apply. Buy starts the billing
     * flow, and no-thanks has an empty runnable, so it only closes the dialog.
     */
    public void showPurchaseDialog(final BaseActivity activity, final BillingHelper billingHelper) {

        if (!isActivityAlive(activity)) {
            Logger.d(TAG, "return");
            return;
        }

        Resources resources = activity.getResources();
        TextView tv = new TextView(activity);
        int paddingInt = resources.getDimensionPixelSize(R.dimen.mar_screen);
        tv.setPadding(paddingInt, paddingInt, paddingInt, paddingInt);
        tv.setText(R.string.purchase_ad_dialog_message);
        tv.setVerticalScrollBarEnabled(true);
        // ScrollingMovementMethod lets a long message scroll inside the TextView; the enabled
        // vertical scroll bar shows where the text is positioned.
        tv.setMovementMethod(new ScrollingMovementMethod());

        showDialog(activity, resources.getString(R.string.purchase_ad_dialog_title), 0, tv, resources.getString(R.string.buy_btn_string),
                new Runnable() {
                    @Override
                    public void run() {
                        billingHelper.startPurchaseFlow(activity);
                    }
                },
                resources.getString(R.string.noThanks_btn_string),
                new Runnable() {
                    @Override
                    public void run() {

                    }
                }
                , null, null);
    }

    /**
     * Any exception while building or showing is caught and reported, and no dialog appears.
     * No-thanks cancels the dialog, rate-us opens the store through FeedbackHelper, and share
     * opens a text chooser.
     */
    public void showShareDialog(final BaseActivity activity, final String message) {
        if (!isActivityAlive(activity)) {
            return;
        }

        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(resources.getString(R.string.app_intro_title));
            builder.setMessage(message);
            builder.setNegativeButton(resources.getString(R.string.nothanks), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });

            builder.setPositiveButton(resources.getString(R.string.rateUs), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    FeedbackHelper feedbackHelper = new FeedbackHelper(activity);
                    feedbackHelper.openInPlayStore();
                }
            });
            builder.setNeutralButton(resources.getString(R.string.share), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The share text is built at click time from a localized prefix plus the Play
                    // Store details URL carrying the app's package name. It is sent as plain text
                    // through a system chooser.
                    final String link = resources.getString(R.string.try_this_app_link) + "http://play.google.com/store/apps/details?id=" + AppClass.getInstance().getPackageName();
                    ShareCompat.IntentBuilder.from(activity)
                            .setType("text/plain")
                            .setSubject(resources.getString(R.string.app_name_to_share))
                            .setText(link)
                            .setChooserTitle(resources.getString(R.string.shareDialog_title))
                            .startChooser();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        } catch (Exception e) {
            Logger.d(TAG, "exception");
            ExceptionLogger.logException(e);
        }
    }

    /**
     * True only for a non-null activity that is not finishing. Each false result also sends an
     * analytics event, so every skipped dialog is counted.
     */
    public boolean isActivityAlive(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            Logger.d(TAG, "return true");
            return true;
        } else {
            Logger.d(TAG, "return false");
            AnalyticsEvents.logFirebaseEvent("showDialogAckNotAlive");
        }
        return false;
    }
}
