// Stand-in for Firebase Realtime Database's DataSnapshot (the library is not served). Holds the JSON
// node read from the local document; getValue(Class) maps it to the class with Gson (JSON keys are
// the class's field names) and gives null when the location holds nothing.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class DataSnapshot {
    private static final Gson GSON = new Gson();
    private final JsonElement node;

    DataSnapshot(JsonElement node) {
        this.node = node;
    }

    public <T> T getValue(Class<T> valueType) {
        return GSON.fromJson(node, valueType);
    }
}
