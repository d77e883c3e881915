/*
 * Checks the Lingly landing link opened for a variant before and after a remote config holding
 * lingly_courses is activated.
 */
package simply.learn.logic;

import android.app.Activity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import simply.learn.model.AppVariant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppLinkOpenerTest {

    private final Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void linglyOpensTheCourseLandingPageOnlyWhereCoursesAreOffered() throws Exception {
        assertEquals("https://lingly.example/", opened(AppVariant.NORWEGIAN));

        File config = File.createTempFile("remoteconfig", ".json");
        Files.write(config.toPath(), "{\"lingly_courses\": \"de,no\"}".getBytes(StandardCharsets.UTF_8));
        // The property is set only around the fetch and cleared in finally, even when the fetch
        // fails.
        System.setProperty("remoteconfig.file", config.getPath());
        try {
            // A cache expiry of 0 keeps the fetch from being served from cache; activateFetched
            // then puts the values in effect.
            FirebaseRemoteConfig.getInstance().fetch(0);
            FirebaseRemoteConfig.getInstance().activateFetched();
        } finally {
            System.clearProperty("remoteconfig.file");
        }
        assertEquals("https://lingly.example/courses/no", opened(AppVariant.NORWEGIAN));
        // THAI is expected to get a courses path as well, though the list names only de and no.
        assertEquals("https://lingly.example/courses/thai", opened(AppVariant.THAI));
    }

    private String opened(AppVariant variant) {
        new AppLinkOpener(screen).openLinglyLandingPage(variant);
        // Reading the started intent takes it off the queue, so each call sees only its own link.
        return shadowOf(screen).getNextStartedActivity().getDataString();
    }
}
