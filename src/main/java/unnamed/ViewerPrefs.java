/*
 * Process-wide holder for the viewer's settings in the private "afv_prefs" file, keyed by PrefKey.
 * Call setDefaults early, because the getters fall back to false and 0 rather than to the defaults
 * set there. For example, showGridView reads false until setDefaults has stored true.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class ViewerPrefs {

    private static ViewerPrefs instance;
    private Context context;

    private ViewerPrefs(Context context) {
        this.context = context;
    }

    /**
     * synchronized so two first calls can't create two instances.
     */
    public synchronized static ViewerPrefs getInstance(Context context) {
        if (instance == null) {
            // Stores the application context so the singleton never holds an Activity; later calls
            // ignore their argument.
            instance = new ViewerPrefs(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Writes each default only when its key is absent, so user changes survive repeated calls;
     * each write is its own apply().
     */
    public void setDefaults() {
        if (!hasPref(PrefKey.showGridView)) {
            setBooleanPref(PrefKey.showGridView, true);
        }
        if (!hasPref(PrefKey.showHiddenFiles)) {
            setBooleanPref(PrefKey.showHiddenFiles, true);
        }
        if (!hasPref(PrefKey.showThumbnails)) {
            setBooleanPref(PrefKey.showThumbnails, true);
        }
        if (!hasPref(PrefKey.hasShownWelcome)) {
            setBooleanPref(PrefKey.hasShownWelcome, false);
        }
        if (!hasPref(PrefKey.fullscreenMode)) {
            setBooleanPref(PrefKey.fullscreenMode, true);
        }
        if (!hasPref(PrefKey.hasShownWelcomeWizard)) {
            setBooleanPref(PrefKey.hasShownWelcomeWizard, false);
        }
        if (!hasPref(PrefKey.imgInvertBackground)) {
            setBooleanPref(PrefKey.imgInvertBackground, false);
        }
        if (!hasPref(PrefKey.sessionCount)) {
            setIntPref(PrefKey.sessionCount, 0);
        }
        if (!hasPref(PrefKey.hasRated)) {
            setBooleanPref(PrefKey.hasRated, false);
        }
        if (!hasPref(PrefKey.sourceCodeTheme)) {
            setIntPref(PrefKey.sourceCodeTheme, 0);
        }
        if (!hasPref(PrefKey.sourceCodeLineWrap)) {
            setBooleanPref(PrefKey.sourceCodeLineWrap, false);
        }
        if (!hasPref(PrefKey.sourceCodeLineNumbers)) {
            setBooleanPref(PrefKey.sourceCodeLineNumbers, true);
        }
        if (!hasPref(PrefKey.fileViewMode)) {
            // ViewMode is stored as its ordinal, 0 for Default.
            setIntPref(PrefKey.fileViewMode, PrefKey.ViewMode.Default.ordinal());
        }
    }

    public void setIntPref(PrefKey key, int value) {
        // A null key is ignored here, but the getters and hasPref would throw on one through
        // key.toString().
        if (key != null) {
            SharedPreferences prefs = context.getSharedPreferences("afv_prefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor ed = prefs.edit();
            ed.putInt(key.toString(), value);
            ed.apply();
        }
    }

    public void setBooleanPref(PrefKey key, boolean value) {
        if (key != null) {
            SharedPreferences prefs = context.getSharedPreferences("afv_prefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor ed = prefs.edit();
            ed.putBoolean(key.toString(), value);
            ed.apply();
        }
    }

    public boolean getBooleanPref(PrefKey key) {
        SharedPreferences prefs = context.getSharedPreferences("afv_prefs", Context.MODE_PRIVATE);
        return prefs.getBoolean(key.toString(), false);
    }

    public int getIntPref(PrefKey key) {
        SharedPreferences prefs = context.getSharedPreferences("afv_prefs", Context.MODE_PRIVATE);
        return prefs.getInt(key.toString(), 0);
    }

    public boolean hasPref(PrefKey key) {
        SharedPreferences prefs = context.getSharedPreferences("afv_prefs", Context.MODE_PRIVATE);
        return prefs.contains(key.toString());
    }
}
