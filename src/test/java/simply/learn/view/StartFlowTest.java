/*
 * Tests of the launch path that starts at SplashActivity. On a first start with no course, it goes
 * to DownloadActivity and then to the home screen. With a course already saved, it goes straight
 * home. When a remote-config flag is set, it first shows a migration dialog, and when a course
 * loads, phrases without a translation are left out. startSplash builds the splash screen, idles
 * it, and returns the next intent recorded on the application, or null if none was started.
 */
package simply.learn.view;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import simply.learn.AppDriver;
import simply.learn.logic.util.FileHelper;
import simply.learn.model.FavoritePhrases;
import simply.learn.norwegian.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /**
     * Intents started by the splash screen are read from this application's shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void clearSettings() {
        // The remote config file property is JVM-wide, so the migration test's setting is cleared
        // after every test.
        System.clearProperty("remoteconfig.file");
    }

    private Intent startSplash() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppDriver.idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void firstStartDownloadsTheCourseThenShowsHome() throws Exception {
        Intent download = startSplash();
        assertEquals(DownloadActivity.class.getName(), download.getComponent().getClassName());
        // With no course saved, the splash screen starts the download for language code "no".
        assertEquals("no", download.getStringExtra("targetLanguage"));
        DownloadActivity screen = Robolectric.buildActivity(DownloadActivity.class, download).setup().get();
        Activity home = AppDriver.follow(screen);
        // Following the download screen to the next activity lets it finish, so its status text
        // and progress bar show 100%.
        assertEquals("Downloading… 100%", ((TextView) screen.findViewById(R.id.statusTextView)).getText().toString());
        assertEquals(100, ((ProgressBar) screen.findViewById(R.id.horizontal_progress_bar)).getProgress());
        assertTrue(home instanceof StartTabActivity);
        // The downloaded course loads 64 phrases.
        assertEquals(64, FavoritePhrases.getInstance().size());
    }

    @Test
    public void startWithTheCourseThereGoesHomeWithoutDownloading() throws Exception {
        // With a course installed, the splash screen starts StartTabActivity directly.
        AppDriver.installCourse(app);
        assertEquals(StartTabActivity.class.getName(), startSplash().getComponent().getClassName());
    }

    @Test
    public void migrationDialogOffersTheUniversalAppOrGoesOn() throws Exception {
        File served = File.createTempFile("remote", ".json");
        // The flag is written as the string "true", not as a JSON boolean.
        Files.write(served.toPath(), "{\"migration_modal_enabled\": \"true\"}".getBytes(StandardCharsets.UTF_8));
        System.setProperty("remoteconfig.file", served.getPath());
        AppDriver.installCourse(app);

        // While the migration dialog waits, the splash screen starts nothing.
        assertEquals(null, startSplash());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The positive button opens the universal app's URL with ACTION_VIEW.
        assertEquals(app.getString(R.string.simply_learn_universal_app_url), store.getDataString());

        assertEquals(null, startSplash());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppDriver.idle();
        // A second splash shows the dialog again; its negative button goes on to the home screen.
        assertEquals(StartTabActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPhraseWithoutTranslationIsLeftOut() throws Exception {
        File course = FileHelper.getCourseFile(app, "no");
        course.getParentFile().mkdirs();
        // The second phrase has no translation, so the course file holds two phrases but only one
        // should load.
        Files.write(course.toPath(), ("{\"languages\": [{\"code\": \"no\", \"native\": false, \"transcript\": true},"
                + " {\"code\": \"en\", \"native\": true}], \"phrases\": ["
                + "{\"id\": 1, \"category\": 1, \"sound\": \"no0010001\", \"text\": \"en\", \"translation\": \"one\", \"roman\": \"ehn\"},"
                + "{\"id\": 2, \"category\": 1, \"sound\": \"no0010002\", \"text\": \"to\", \"roman\": \"too\"}]}").getBytes(StandardCharsets.UTF_8));
        // Because a course file exists, the splash screen goes home without downloading.
        Activity x = AppDriver.start(SplashActivity.class); assertTrue(x.getClass().getName(), x instanceof StartTabActivity);
        assertEquals(1, FavoritePhrases.getInstance().size());
        // Only the translated phrase is kept, with "one" as its native text.
        assertEquals("one", FavoritePhrases.getAll().get(0).getNativeText());
    }
}
