package storage.init;

import android.content.Context;

import java.io.File;

/**
 * The app's storage for sound files.
 */
public final class StorageInitializer {

    private StorageInitializer() {
    }

    /**
     * Makes sure the sound folder exists.
     */
    public static void init(Context context) {
        getSoundDirectory(context).mkdirs();
    }

    public static File getSoundDirectory(Context context) {
        return new File(context.getFilesDir(), "sounds");
    }
}
