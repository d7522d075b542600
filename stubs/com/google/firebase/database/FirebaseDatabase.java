// Stand-in for Firebase's Realtime Database SDK, a server that can't be had here: serves a JSON tree read from a local file.
// The file is named by the Java system property "firebase.database.file" (a path to a JSON document
// whose root is the database root); it is read afresh on every single-value read.
package com.google.firebase.database;

public class FirebaseDatabase {
    static final String FILE_PROPERTY = "firebase.database.file";

    private static FirebaseDatabase instance;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
