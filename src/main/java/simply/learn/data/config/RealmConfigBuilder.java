/*
 * Turns a RealmConfigFactory into a RealmConfiguration whose file sits in a "realm" folder under
 * the app's files directory. The file is named after the course.
 */
package simply.learn.data.config;

import android.content.Context;

import java.io.File;

import io.realm.RealmConfiguration;
import simply.learn.data.RealmConfigFactory;

/**
 * Builds the configuration of a course's Realm in the app's files.
 */
public class RealmConfigBuilder {

    private final Context context;

    public RealmConfigBuilder(Context context) {
        this.context = context;
    }

    /**
     * Every course shares the same directory and only the file name differs, so each course gets
     * its own Realm file beside the others.
     */
    public RealmConfiguration build(RealmConfigFactory factory) {
        return new RealmConfiguration.Builder()
                .directory(new File(context.getFilesDir(), "realm"))
                .name(factory.getRealmName())
                .build();
    }
}
