package com.google.firebase.firestore;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;

/**
 * Stand-in for Cloud Firestore's DocumentSnapshot: its id, and toObject mapping the fields onto a
 * class of the same field names and filling its DocumentId fields with the id.
 */
public class DocumentSnapshot {

    private final String id;
    final JsonObject data;

    DocumentSnapshot(String id, JsonObject data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public <T> T toObject(Class<T> type) {
        T object = new Gson().fromJson(data, type);
        for (Field field : type.getDeclaredFields()) {
            if (field.isAnnotationPresent(DocumentId.class)) {
                field.setAccessible(true);
                try {
                    field.set(object, id);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return object;
    }
}
