/*
 * Stores a HashMap as text for subclasses: toString writes the map from getMap with Java
 * serialization and Base64-encodes the bytes, and decodeMap reverses the steps. Subclasses provide
 * the map and the way to load one from a string.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

public abstract class SerializableHashMap<K, V> {
    private static final String TAG = SerializableHashMap.class.getSimpleName();

    /**
     * Returns null for null or empty input, and also when decoding or deserializing throws an
     * IOException or ClassNotFoundException. Those failures are logged at debug level.
     */
    protected static <K, V> HashMap<K, V> decodeMap(String str) {
        try {
            if (!TextUtils.isEmpty(str)) {
                byte[] data = Base64.decode(str.getBytes(), Base64.DEFAULT);
                ByteArrayInputStream bais = new ByteArrayInputStream(data);
                ObjectInputStream ois = new ObjectInputStream(bais);
                return (HashMap) ois.readObject();
            }
        } catch (IOException | ClassNotFoundException e) {
            Log.d(TAG, "decode object failure");
        }
        return null;
    }

    protected abstract void setFromString(String str);
    protected abstract HashMap<K, V> getMap();

    @Override
    public String toString() {
        String s;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(this.getMap());
            // Closing flushes the object stream, so the byte array is complete before it is
            // encoded.
            oos.close();
            s = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
        } catch (IOException ignored) {
            s = null;
        }
        return s;
    }
}
