// Stand-in for Firebase Realtime Database's ValueEventListener (the library is not served): the
// callbacks DatabaseReference.addValueEventListener answers, on the main thread.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
