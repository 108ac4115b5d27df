// Stand-in for com.google.firebase.database.DatabaseError (Firebase Realtime Database, not served).
// The in-process store never cancels a read, so none is ever made.
package com.google.firebase.database;

public class DatabaseError {
    private DatabaseError() {}
}
