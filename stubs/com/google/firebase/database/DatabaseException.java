// Stand-in for Firebase Realtime Database's DatabaseException (the library is not served): the
// unchecked exception DatabaseError.toException() returns.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
