package com.google.firebase.database;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Realtime Database (the library isn't served and its server can't be had
 * here): values are kept in memory by their path, and each write is logged with path and value.
 */
public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();
    private final Map<String, Object> values = new HashMap<>();
    private long lastPushKey;

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    synchronized String nextPushKey() {
        // Decimal keys; Firebase push keys also use letters.
        lastPushKey = Math.max(lastPushKey + 1, System.currentTimeMillis());
        return String.format("-%019d", lastPushKey);
    }

    synchronized void write(String path, Object value) {
        values.put(path, value);
        Log.d("FirebaseDatabase", path + " = " + value);
    }
}
