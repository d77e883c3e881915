// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), an analytics service:
// events and user properties are kept and written to the log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";
    private final Map<String, String> userProperties = new HashMap<>();

    public static FirebaseAnalytics getInstance(Context context) {
        return FirebaseApp.service(FirebaseAnalytics.class, new Callable<FirebaseAnalytics>() {
            @Override
            public FirebaseAnalytics call() {
                return new FirebaseAnalytics();
            }
        });
    }

    public void logEvent(String name, Bundle params) {
        Log.i(TAG, "event " + name + " " + params);
    }

    public void setUserProperty(String name, String value) {
        userProperties.put(name, value);
        Log.i(TAG, "user property " + name + "=" + value);
    }
}
