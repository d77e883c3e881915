// Stand-in for Firebase Auth (com.google.firebase:firebase-auth), a sign-in service: the result of
// a sign-in.
package com.google.firebase.auth;

public interface AuthResult {
}
