/*
 * Wraps one private SharedPreferences file, named at construction, for storing and reading string
 * values.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class PrefsStore {

    private String TAG = PrefsStore.class.getSimpleName();
    private SharedPreferences prefs;

    public PrefsStore(Context context, String prefsName) {
        this.prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    /**
     * A null key gives null, while a missing key or missing prefs gives an empty string, so
     * callers must check for both.
     */
    public String getString(String key) {
        if (key == null) {
            Logger.error(TAG, "Key is null");
            return null;
        } else if (prefs == null) {
            Logger.error(TAG, "shared prefs is null");
            return "";
        }
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        if (key == null) {
            Logger.error(TAG, "Key is null");
            return;
        } else if (prefs == null) {
            Logger.error(TAG, "shared prefs is null");
            return;
        }
        // apply updates the in-memory values at once and writes to disk asynchronously.
        prefs.edit().putString(key, value).apply();
    }

    /**
     * An entry stored as an empty string counts as absent.
     */
    public boolean hasValue(String key) {
        boolean value = false;
        if (prefs != null) {
            String stringStored = prefs.getString(key, "");
            if (!TextUtils.isEmpty(stringStored)) {
                value = true;
            }
        }
        return value;
    }


}
