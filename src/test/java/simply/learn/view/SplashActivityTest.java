package simply.learn.view;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import simply.learn.AppDriver;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void firstStartLeavesTheSplashScreenForTheDownload() throws Exception {
        Activity screen = AppDriver.start(SplashActivity.class);
        assertTrue(screen.getClass().getSimpleName(), screen instanceof DownloadActivity || screen instanceof StartTabActivity);
    }
}
