package simply.learn.logic.util;

import android.content.Context;

import java.io.File;

import simply.learn.logic.AppSettings;
import storage.init.StorageInitializer;

/**
 * Where downloaded courses and sound files live, and whether they are there.
 */
public class FileHelper {

    /**
     * The downloaded course of a language.
     */
    public static File getCourseFile(Context context, String code) {
        return new File(new File(context.getFilesDir(), "courses"), code + ".json");
    }

    public boolean isDownloaded(Context context, String realmFileName) {
        File course = getCourseFile(context, realmFileName);
        return course.isFile() && course.length() > 0;
    }

    public boolean realmFileExists(Context context, String code) {
        return isDownloaded(context, code);
    }

    /**
     * The sound file is in the sound storage and not empty.
     */
    public boolean isValid(Context context, String mp3Path) {
        File sound = new File(StorageInitializer.getSoundDirectory(context), mp3Path);
        return sound.isFile() && sound.length() > 0;
    }

    /**
     * With speaker voices enabled, a voice's file counts only when the user chose the male
     * speaker.
     */
    public boolean isValidWhenEnabled(Context context, String mp3Path) {
        return new AppSettings(context).isMaleSpeaker() && isValid(context, mp3Path);
    }
}
