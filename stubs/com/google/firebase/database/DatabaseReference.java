package com.google.firebase.database;

/**
 * Stand-in for a Firebase Realtime Database location (see FirebaseDatabase): a path in the
 * in-memory store.
 */
public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(database, path + "/" + name);
    }

    /** A new child whose unique key sorts after every key pushed before it. */
    public DatabaseReference push() {
        return child(database.nextPushKey());
    }

    public String getKey() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * Returns void here; Firebase's setValue returns a Task.
     */
    public void setValue(Object value) {
        database.write(path, value);
    }
}
