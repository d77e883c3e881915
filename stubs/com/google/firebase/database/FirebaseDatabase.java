// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), a server that
// cannot be reached here: the database is the JSON tree in the file that the system property
// "database.file" names; with no setting the database is empty.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

public class FirebaseDatabase {

    public static FirebaseDatabase getInstance() {
        return FirebaseApp.service(FirebaseDatabase.class, new Callable<FirebaseDatabase>() {
            @Override
            public FirebaseDatabase call() {
                return new FirebaseDatabase();
            }
        });
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }

    static Object readTree() throws Exception {
        String file = System.getProperty("database.file");
        if (file == null) return null;
        return new JSONObject(new String(Files.readAllBytes(new File(file).toPath()), StandardCharsets.UTF_8));
    }
}
