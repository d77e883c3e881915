/*
 * One test that follows the rate dialog's feedback button into the feedback screen. It checks that
 * the screen captures a screenshot of the home screen, that submit stays off until real text is
 * typed, and that the email sent carries both the text and the image. It also checks that the
 * second page lists the FAQs read from the file named by the "database.file" property. The home
 * screen is painted with MARK so that the screenshot can be recognised by reading a single pixel.
 */
package simply.learn.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;

import simply.learn.AppDriver;
import simply.learn.model.Faq;
import simply.learn.norwegian.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SendFeedbackActivityTest {

    /**
     * This colour is painted onto the home screen's background, and the screenshot is identified
     * by finding it at pixel (100, 100).
     */
    private static final int MARK = 0xFF00FF00;

    @After
    public void clearDatabase() {
        // The FAQ source property is JVM-wide, so it is cleared after the test.
        System.clearProperty("database.file");
    }

    /** Opened from the rate dialog, whose feedback starter has loaded the FAQs by then. */
    @Test
    public void reportCarriesTheScreenshotAndTheQuestionTabListsTheFaqs() throws Exception {
        // Points the FAQ data at the faq.json test resource before the splash screen starts.
        System.setProperty("database.file", getClass().getResource("/faq.json").getPath());
        Activity start = AppDriver.start(SplashActivity.class);
        start.getWindow().getDecorView().setBackgroundColor(MARK);
        ((ListView) start.findViewById(R.id.left_drawer)).performItemClick(null, DrawerItem.RATE.ordinal(), 0);
        AppDriver.idle();
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.send_feedback).performClick();
        assertFalse(rate.isShowing());
        // Follows the home screen to the feedback activity the dialog started.
        Activity feedback = AppDriver.follow(start);

        Bitmap shown = ((BitmapDrawable) ((ImageView) feedback.findViewById(R.id.feedback_screenshot)).getDrawable()).getBitmap();
        // The shown bitmap carries MARK, so it is a capture of the painted home screen.
        assertEquals(MARK, shown.getPixel(100, 100));
        Button submit = (Button) feedback.findViewById(R.id.submit_report_button);
        EditText text = (EditText) feedback.findViewById(R.id.send_feedback_edittext);
        // Text made only of spaces leaves submit disabled; any real text enables it at full
        // opacity.
        text.setText("  ");
        assertFalse(submit.isEnabled());
        text.setText("The sound stops");
        assertTrue(submit.isEnabled());
        assertEquals(1f, submit.getAlpha(), 0f);
        submit.performClick();
        // The started activity carries the email inside EXTRA_INTENT, so the send intent is read
        // from that extra.
        Intent email = shadowOf(feedback).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("The sound stops", email.getStringExtra(Intent.EXTRA_TEXT));
        // The attached image is read back through the content resolver from the EXTRA_STREAM uri
        // and still holds MARK.
        try (InputStream attached = feedback.getContentResolver().openInputStream((Uri) email.getParcelableExtra(Intent.EXTRA_STREAM))) {
            assertEquals(MARK, BitmapFactory.decodeStream(attached).getPixel(100, 100));
        }

        ((ViewPager) feedback.findViewById(R.id.send_feedback_pager)).setCurrentItem(1);
        // Idling after the page switch lets the FAQ page build its list.
        AppDriver.idle();
        ListView faqs = (ListView) feedback.findViewById(android.R.id.list);
        assertEquals(2, faqs.getAdapter().getCount());
        // The list holds two FAQs, and the second question matches the test resource.
        assertEquals("Is there sound?", ((Faq) faqs.getAdapter().getItem(1)).question);
    }
}
