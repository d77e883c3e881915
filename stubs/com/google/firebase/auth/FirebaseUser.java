// Stand-in for Firebase Auth (com.google.firebase:firebase-auth), a sign-in service: a local
// anonymous user.
package com.google.firebase.auth;

public class FirebaseUser {

    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "FirebaseUser{uid=" + uid + ", anonymous}";
    }
}
