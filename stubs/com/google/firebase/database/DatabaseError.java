// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database): a failed read.
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public RuntimeException toException() {
        return new IllegalStateException(message);
    }
}
