// Stand-in for Firebase's app holder (com.google.firebase:firebase-common): it finds the running
// application, and each service stand-in keeps one instance per started app.
package com.google.firebase;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class FirebaseApp {

    private static Context applicationContext;
    private static final Map<Class<?>, Object> services = new HashMap<>();

    /** The running application, as the platform's ActivityThread knows it. */
    public static synchronized Context getApplicationContext() {
        Context current;
        try {
            current = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No running application", e);
        }
        if (current != applicationContext) {
            applicationContext = current;
            services.clear();
        }
        return applicationContext;
    }

    /** The app's one instance of a service, made on first use. */
    public static synchronized <T> T service(Class<T> type, Callable<T> factory) {
        getApplicationContext();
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
