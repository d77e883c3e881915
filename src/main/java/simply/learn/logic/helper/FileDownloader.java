/*
 * Resolves the target course on the calling thread. A background thread then streams the file from
 * the "content.url" address plus childPath into a ".part" file and renames it onto the course
 * file. Progress is posted to the UI thread only when the whole percent changes. On success the UI
 * thread stores the course and reloads its Realm, and any IOException shows the failure instead.
 * The key is only logged.
 */
package simply.learn.logic.helper;

import android.app.Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import simply.learn.data.RealmConfigFactory;
import simply.learn.logic.loader.RealmLoader;
import simply.learn.logic.realm.RealmCallback;
import simply.learn.logic.ui.AppLogger;
import simply.learn.logic.util.FileHelper;
import simply.learn.logic.util.LanguageSharedPreferenceHelper;
import simply.learn.logic.util.LanguageUtils;
import simply.learn.model.DownloadProgress;
import simply.learn.model.Settings;

/**
 * Downloads a course from the content server, whose address the system property "content.url"
 * gives, then makes it the course in effect and loads it.
 */
public class FileDownloader {

    private static final String TAG = "FileDownloader";
    private final Activity activity;
    private final DownloadProgress progress;

    public FileDownloader(Activity activity, DownloadProgress progress) {
        this.activity = activity;
        this.progress = progress;
    }

    /**
     * Copies the bytes off the main thread and shows the progress on it.
     */
    public void download(String key, final String childPath) {
        // Read once, before the thread starts, so the file written and the course stored
        // afterwards agree.
        final String course = new LanguageHelper().getTargetLanguage(activity);
        AppLogger.log(TAG, "download " + key + " from " + childPath);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // If the property is unset, the concatenation begins with "null", and the URL
                    // constructor throws MalformedURLException. That is an IOException, so it ends
                    // in showFailed.
                    copy(new URL(System.getProperty("content.url") + childPath), FileHelper.getCourseFile(activity, course));
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadCourse(course);
                        }
                    });
                } catch (IOException e) {
                    AppLogger.log(TAG, "download failed: " + e);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progress.showFailed();
                        }
                    });
                }
            }
        }).start();
    }

    private void copy(URL source, File target) throws IOException {
        URLConnection connection = source.openConnection();
        // This is -1 when the server gives no length, and then every percent computed below is 0.
        long total = connection.getContentLengthLong();
        // Writing to ".part" and renaming only at the end means the course file appears only when
        // the copy is complete.
        File partial = new File(target.getPath() + ".part");
        target.getParentFile().mkdirs();
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
            byte[] buffer = new byte[4096];
            long copied = 0;
            int lastPercent = -1;
            for (int read = in.read(buffer); read != -1; read = in.read(buffer)) {
                out.write(buffer, 0, read);
                copied += read;
                // The multiplication is done in long to avoid overflow. With total 10000, 4096
                // bytes copied gives 40, 8192 gives 81 and 10000 gives 100.
                final int percent = total > 0 ? (int) (copied * 100 / total) : 0;
                // Posting only on change caps the UI updates at about 101, however small the reads
                // are.
                if (percent != lastPercent) {
                    lastPercent = percent;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progress.showPercent(percent);
                        }
                    });
                }
            }
        }
        // A failed rename goes down the same IOException path, so it ends in showFailed.
        if (!partial.renameTo(target)) throw new IOException("Cannot store " + target);
    }

    /**
     * Runs on the UI thread. It shows 100 even when the length was unknown, and it saves the
     * course under COURSE_KEY before the reload. If getVariant gives null,
     * RealmConfigFactory.create throws IllegalArgumentException.
     */
    private void loadCourse(String course) {
        progress.showPercent(100);
        LanguageSharedPreferenceHelper preferences = new LanguageSharedPreferenceHelper(activity);
        preferences.putString(LanguageUtils.COURSE_KEY, course);
        new RealmLoader(activity, RealmConfigFactory.create(LanguageUtils.getVariant(course)), new Settings(), new RealmCallback(activity)).reload(true);
    }
}
