// Stand-in for the Facebook SDK (com.facebook.android:facebook-core), a sign-in service that cannot
// be reached here: nobody is logged in until a token is set.
package com.facebook;

public final class AccessToken {

    private static AccessToken current;
    private final String userId;

    public AccessToken(String userId) {
        this.userId = userId;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "AccessToken{user=" + userId + "}";
    }
}
