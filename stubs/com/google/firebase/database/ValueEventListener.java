// Stand-in for Firebase's Realtime Database SDK, a server that can't be had here: the callback of a read.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
