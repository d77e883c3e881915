package simply.learn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import simply.learn.logic.util.FileHelper;
import simply.learn.norwegian.R;
import simply.learn.view.DrawerItem;
import simply.learn.view.SplashActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * Does the host's part for tests: starts screens, runs the main thread, follows started screens.
 */
public final class AppDriver {

    private AppDriver() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main thread, starting each app screen that gets started, until nothing more
     * happens; returns the last screen.
     */
    public static Activity follow(Activity activity) throws Exception {
        Activity current = activity;
        for (int quiet = 0; quiet < 25; ) {
            idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                current = Robolectric.buildActivity(screen, next).setup().get();
                quiet = 0;
            } else {
                quiet++;
                Thread.sleep(20);
            }
        }
        return current;
    }

    public static Activity start(Class<? extends Activity> screen) throws Exception {
        return follow(Robolectric.buildActivity(screen).setup().get());
    }

    /**
     * Puts the sample course on the device as if it had been downloaded.
     */
    public static void installCourse(Context context) throws Exception {
        File course = FileHelper.getCourseFile(context, "no");
        course.getParentFile().mkdirs();
        Files.copy(Paths.get(new URI(System.getProperty("content.url") + "no/downloadSoundFree.json")), course.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * Starts the app with the sample course on the device, taps the home screen's drawer row and
     * returns the screen it starts.
     */
    public static Activity openFromDrawer(DrawerItem row) throws Exception {
        installCourse(RuntimeEnvironment.getApplication());
        Activity home = start(SplashActivity.class);
        ((ListView) home.findViewById(R.id.left_drawer)).performItemClick(null, row.ordinal(), 0);
        Intent next = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }
}
