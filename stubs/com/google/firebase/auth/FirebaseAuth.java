// Stand-in for Firebase Auth (com.google.firebase:firebase-auth), a sign-in service that cannot be
// reached here: an anonymous sign-in always succeeds with a local user, who is then the current
// user of the app.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import java.util.UUID;
import java.util.concurrent.Callable;

public class FirebaseAuth {

    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return FirebaseApp.service(FirebaseAuth.class, new Callable<FirebaseAuth>() {
            @Override
            public FirebaseAuth call() {
                return new FirebaseAuth();
            }
        });
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInAnonymously() {
        if (currentUser == null) {
            currentUser = new FirebaseUser(UUID.randomUUID().toString());
        }
        return new Task<AuthResult>(null);
    }
}
