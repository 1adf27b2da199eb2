// Stand-in for Firebase Realtime Database's DatabaseError (the library is not served): the reason a
// listener was cancelled (here: no local database document, or one that cannot be read);
// toException() wraps the message in a DatabaseException.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public DatabaseException toException() {
        return new DatabaseException(message);
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
