// Stand-in for Firebase's app holder (com.google.firebase:firebase-common). FirebaseInitProvider
// hands it the application context when the app starts; each service stand-in keeps one instance
// per started app.
package com.google.firebase;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class FirebaseApp {

    private static Context applicationContext;
    private static final Map<Class<?>, Object> services = new HashMap<>();

    public static void initializeApp(Context context) {
        applicationContext = context.getApplicationContext();
        services.clear();
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    /** The app's one instance of a service, made on first use. */
    public static synchronized <T> T service(Class<T> type, Callable<T> factory) {
        Object service = services.get(type);
        if (service == null) {
            try {
                service = factory.call();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            services.put(type, service);
        }
        return type.cast(service);
    }
}
