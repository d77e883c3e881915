package simply.learn.logic;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Captures a screen for a problem report to a file in the cache folder and reads the capture back.
 */
public class ScreenshotHelper {

    private static final String FILE_NAME = "screenshot.png";
    private View rootView;
    private File file;

    public ScreenshotHelper() {
    }

    public ScreenshotHelper(View rootView) {
        this.rootView = rootView;
    }

    private static File screenshotFile(Context context) {
        return new File(context.getCacheDir(), FILE_NAME);
    }

    /**
     * Draws the root view as it is now and saves it over the previous capture.
     */
    public void capture(Context context) {
        Bitmap bitmap = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.ARGB_8888);
        rootView.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(screenshotFile(context))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.w("ScreenshotHelper", "Screenshot not saved", e);
        }
    }

    /**
     * Reads back the last capture; null when there is none.
     */
    public Bitmap captureScreen(Activity activity) {
        file = screenshotFile(activity);
        return BitmapFactory.decodeFile(file.getPath());
    }

    /**
     * The file captureScreen read, which a report attaches.
     */
    File getFile() {
        return file;
    }
}
