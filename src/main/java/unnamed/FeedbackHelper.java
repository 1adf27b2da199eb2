package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;
import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.activities.BaseActivity;
import com.mibenor.sourcecodeviewer.common.AppClass;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Drawer actions of the home screen: feedback mail, rating and sharing the app, store links of
 * other apps, and the language choice.
 */
public class FeedbackHelper {
    public static final String TAG = FeedbackHelper.class.getSimpleName();
    /**
     * Language codes offered by the language dialog. The chosen one is stored as the locale that
     * applyLanguage reads.
     */
    static final String[] LANGUAGES = {"en", "de", "es", "fr"};
    @Inject
    public AppSettings appSettings;
    @Inject
    public MediaFileStore mediaFileStore;
    @Inject
    public DialogHelper dialogHelper;
    @Inject
    public StorageFinder storageFinder;
    private BaseActivity activity;
    private PlayStoreLauncher playStoreLauncher;

    public FeedbackHelper(BaseActivity activity) {
        AppClass.getComponent().inject(this);
        this.activity = activity;
        this.playStoreLauncher = new PlayStoreLauncher();
    }

    /**
     * Opens a mail app with the feedback address, the app name and version as subject, and the
     * given text followed by the device details as body.
     */
    public void sendFeedbackEmail(String content) {
        String email = activity.getString(R.string.feedback_email);
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " " + getVersionName());
        intent.putExtra(Intent.EXTRA_TEXT, content + "\n\n" + "Android " + Build.VERSION.RELEASE
                + ", " + Build.MANUFACTURER + " " + Build.MODEL);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ExceptionLogger.logException(e);
            Toast.makeText(activity, R.string.unable_to_open_file, Toast.LENGTH_LONG).show();
        }
    }

    public void openInPlayStore() {
        playStoreLauncher.openPlayStore(activity);
    }

    public void openStoreLink(String storeUrl, String storeLinkHeader, String appName) {
        playStoreLauncher.openStoreLink(activity, storeUrl, storeLinkHeader, appName);
    }

    /**
     * Shares the store link of this app as plain text through a chooser.
     */
    public void shareApp() {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name_to_share));
        sendIntent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.try_this_app_link)
                + "http://play.google.com/store/apps/details?id=" + mediaFileStore.getPackageName());
        AnalyticsEvents.logShare("App");
        activity.startActivity(Intent.createChooser(sendIntent, activity.getString(R.string.shareDialog_title)));
    }

    /**
     * Lists the languages by their own names with the stored one checked. A choice is stored and
     * the activity is recreated, so its onCreate applies the new locale.
     */
    public void showLanguageDialog() {
        if (!dialogHelper.isActivityAlive(activity)) {
            return;
        }
        String current = appSettings.getLocale();
        String[] names = new String[LANGUAGES.length];
        int checked = -1;
        for (int i = 0; i < LANGUAGES.length; i++) {
            names[i] = getLanguageName(LANGUAGES[i]);
            if (LANGUAGES[i].equals(current)) {
                checked = i;
            }
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.choose_language)
                .setSingleChoiceItems(names, checked, (dialog, which) -> {
                    dialog.dismiss();
                    String language = LANGUAGES[which];
                    if (!language.equals(appSettings.getLocale())) {
                        appSettings.setLocale(language);
                        AnalyticsEvents.logLanguageSelected(language);
                        activity.recreate();
                    }
                })
                .show();
    }

    /**
     * Appends the stored language to the title of the drawer's locale item, e.g. "Language
     * (English)". A part in brackets from an earlier call is replaced.
     */
    public void updateLocaleMenu(NavigationView navigationView) {
        MenuItem item = navigationView.getMenu().findItem(R.id.locale);
        if (item != null && item.getTitle() != null) {
            String title = item.getTitle().toString().replaceAll("\\s*\\(.*?\\)", "");
            item.setTitle(title + " (" + getLanguageName(appSettings.getLocale()) + ")");
        }
    }

    /**
     * The language's name in that language, starting with a capital: "de" gives "Deutsch".
     */
    private String getLanguageName(String language) {
        Locale locale = new Locale(language);
        String name = locale.getDisplayLanguage(locale);
        if (name.isEmpty()) {
            return language;
        }
        return name.substring(0, 1).toUpperCase(locale) + name.substring(1);
    }

    private String getVersionName() {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            ExceptionLogger.logException(e);
            return "";
        }
    }
}
