/*
 * Builds an explicit intent from system properties, hands the started screen to AppDriver.follow,
 * then walks the final screen's views, and those of a still showing dialog, for visible text
 * before drawing the decor view into a PNG.
 */
package simply.learn;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app under Robolectric: the screen named by -Dactivity (default SplashActivity), with
 * extras from -Dextras=key=value,..., follows the screens it starts, then prints the text of the
 * screen it ends on and writes its picture to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Only the class name comes from the property; the package name is fixed to
        // simply.learn.norwegian.
        Intent intent = new Intent().setClassName("simply.learn.norwegian", System.getProperty("activity", "simply.learn.view.SplashActivity"));
        for (String extra : System.getProperty("extras", "").split(",")) {
            // Split at the first '=', so a=b=c gives key a and value b=c; pieces without '=',
            // including the empty default, add nothing, and each value is put as a string.
            if (extra.contains("=")) intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
        }
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = AppDriver.follow(Robolectric.buildActivity(screen, intent).setup().get());
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        printText(root);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may already be dismissed, so it is printed only while showing.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            printText(dialog.getWindow().getDecorView());
        }
        // The decor view's size after setup sets the picture size; a zero width or height would
        // make createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File png = new File("target/screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    private static void printText(View view) {
        // A view not shown or with no visible area ends the walk for its whole subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printText(((ViewGroup) view).getChildAt(i));
        }
    }
}
