package simply.learn.logic;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

/**
 * Captures a screen for a problem report and reads the capture back.
 */
public class ScreenshotHelper {

    private View rootView;

    public ScreenshotHelper() {
    }

    public ScreenshotHelper(View rootView) {
        this.rootView = rootView;
    }

    public void capture(Context context) {
    }

    public Bitmap captureScreen(Activity activity) {
        return null;
    }
}
