// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (the library is not served). Only what
// the app calls, with no network:
// - getInstance(): one shared instance.
// - setDefaults(int): reads the app's defaults XML resource
//   (<defaultsMap><entry><key>name</key><value>text</value></entry>...</defaultsMap>) through the
//   application Context (FirebaseApp's, or the process's Application when FirebaseApp is not
//   initialized).
// - getString/getLong/getBoolean(key): the activated value, else the default, else "" / 0 / false
//   (a value that does not parse as a number gives 0; booleans are "true"/"false").
// - fetch(long): reads the values from the local file that the system property remote.config.file
//   (or the environment variable REMOTE_CONFIG_FILE) names: a flat JSON object when the name ends in
//   ".json", else a Java properties file. Without the setting it succeeds with no values, as for a
//   project that publishes none: once activated, the defaults apply (also after values fetched
//   earlier in the same process); an unreadable file fails the Task. The cache expiry is ignored:
//   every fetch reads the file again. Returns a completed play-services Task<Void>.
// - activate(): makes the last fetched values the active ones; Task<Boolean> true when there were
//   fetched values to apply.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class FirebaseRemoteConfig {
    private static final String TAG = "FirebaseRemoteConfig";
    static final String FILE_PROPERTY = "remote.config.file";
    static final String FILE_ENV = "REMOTE_CONFIG_FILE";
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private Map<String, String> fetched;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public synchronized void setDefaults(int xmlResId) {
        Context context = applicationContext();
        if (context == null) {
            Log.e(TAG, "no application context: defaults not read");
            return;
        }
        XmlResourceParser parser = context.getResources().getXml(xmlResId);
        try {
            String tag = null;
            String key = null;
            String value = null;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if ("entry".equals(tag)) {
                        key = null;
                        value = null;
                    }
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        defaults.put(key, value != null ? value : "");
                    }
                    tag = null;
                }
                event = parser.next();
            }
        } catch (Exception e) {
            Log.e(TAG, "defaults XML not read", e);
        } finally {
            parser.close();
        }
    }

    public synchronized String getString(String key) {
        String value = active.get(key);
        if (value == null) {
            value = defaults.get(key);
        }
        return value != null ? value : "";
    }

    public long getLong(String key) {
        String value = getString(key).trim();
        if (value.isEmpty()) {
            return 0L;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            Log.w(TAG, "value of " + key + " is not a long: " + value);
            return 0L;
        }
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key).trim());
    }

    public synchronized Task<Void> fetch(long cacheExpirationSeconds) {
        String path = System.getProperty(FILE_PROPERTY);
        if (path == null || path.isEmpty()) {
            path = System.getenv(FILE_ENV);
        }
        if (path == null || path.isEmpty()) {
            fetched = new HashMap<>();
            return Tasks.forResult(null);
        }
        Map<String, String> values = new HashMap<>();
        try (InputStream in = new FileInputStream(new File(path))) {
            if (path.toLowerCase().endsWith(".json")) {
                Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
                JsonObject object = JsonParser.parseReader(reader).getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                    JsonElement element = entry.getValue();
                    if (!element.isJsonNull()) {
                        values.put(entry.getKey(), element.isJsonPrimitive() ? element.getAsString() : element.toString());
                    }
                }
            } else {
                Properties properties = new Properties();
                properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
                for (String name : properties.stringPropertyNames()) {
                    values.put(name, properties.getProperty(name));
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "fetch from " + path + " failed", e);
            return Tasks.forException(e);
        }
        fetched = values;
        return Tasks.forResult(null);
    }

    public synchronized Task<Boolean> activate() {
        if (fetched == null) {
            return Tasks.forResult(false);
        }
        active.clear();
        active.putAll(fetched);
        fetched = null;
        return Tasks.forResult(true);
    }

    private static Context applicationContext() {
        try {
            return FirebaseApp.getInstance().getApplicationContext();
        } catch (IllegalStateException notInitialized) {
            // FirebaseApp.initializeApp gives no app when the google-services values are missing.
            try {
                return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
    }
}
