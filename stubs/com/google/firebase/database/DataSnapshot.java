// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database): the data at one
// location, mapped to a class by its public field names.
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public boolean exists() {
        return value != null && value != JSONObject.NULL;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JSONObject) {
            for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
                children.add(new DataSnapshot(((JSONObject) value).opt(keys.next())));
            }
        } else if (value instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                children.add(new DataSnapshot(((JSONArray) value).opt(i)));
            }
        }
        return children;
    }

    /** A child that is not an object maps to null. */
    public <T> T getValue(Class<T> type) {
        if (!(value instanceof JSONObject)) return null;
        try {
            T object = type.getConstructor().newInstance();
            // Only public fields are set; the SDK also uses setters.
            for (Field field : type.getFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && ((JSONObject) value).has(field.getName())) {
                    // Values are stored as parsed, without the SDK's type conversion, so a
                    // mismatched field type throws.
                    field.set(object, ((JSONObject) value).get(field.getName()));
                }
            }
            return object;
        } catch (ReflectiveOperationException | org.json.JSONException e) {
            throw new IllegalArgumentException("Cannot map to " + type.getName(), e);
        }
    }
}
