// Stand-in for Firebase's Realtime Database SDK, a server that can't be had here: a path into the JSON tree of a local file.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonParser;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    // Reads the file on the calling thread and, as Firebase does, calls the listener on the main
    // thread.
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        DataSnapshot snapshot = null;
        DatabaseError error = null;
        String file = System.getProperty(FirebaseDatabase.FILE_PROPERTY);
        if (file == null || file.isEmpty()) {
            error = new DatabaseError("System property " + FirebaseDatabase.FILE_PROPERTY + " is not set");
        } else {
            try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
                snapshot = new DataSnapshot(JsonParser.parseReader(reader));
                for (String segment : path.split("/")) {
                    if (!segment.isEmpty()) {
                        snapshot = snapshot.child(segment);
                    }
                }
            } catch (Exception e) {
                error = new DatabaseError("Cannot read database file " + file + ": " + e);
            }
        }
        DataSnapshot result = snapshot;
        DatabaseError failure = error;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (failure != null) {
                    listener.onCancelled(failure);
                } else {
                    listener.onDataChange(result);
                }
            }
        });
    }
}
