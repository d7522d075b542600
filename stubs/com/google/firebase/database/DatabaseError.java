// Stand-in for Firebase's Realtime Database SDK, a server that can't be had here: why a read of the local file failed.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
