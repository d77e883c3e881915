/*
 * Prepares the feedback screen. The constructor starts listening to the faq/ node in Firebase
 * Realtime Database through FaqLoadListener, which keeps the faqs list filled, and wraps the
 * activity's root view in ScreenshotHelper. openFeedback captures that view, then starts
 * SendFeedbackActivity with whatever FAQs have arrived by then as a parcelable list.
 */
package simply.learn.logic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;

import simply.learn.model.Faq;
import simply.learn.view.SendFeedbackActivity;

/**
 * Opens the send feedback activity and prepares its contents.
 */
public class SendFeedbackStarter {

    final private String logTag = "SendFeedbackStarter";
    private final FirebaseDatabase database;
    /**
     * Package-private so FaqLoadListener can refill it; empty until the first data arrives.
     */
    ArrayList<Faq> faqs = new ArrayList<>();
    private DatabaseReference faqReference;
    private ScreenshotHelper feedbackView;
    private Context activity;


    public SendFeedbackStarter(Activity activity) {
        database = FirebaseDatabase.getInstance();
        faqReference = database.getReference("faq/");
        this.activity = activity;

        View contentRootView = activity.findViewById(android.R.id.content).getRootView();
        feedbackView = new ScreenshotHelper(contentRootView);

        // An IllegalStateException while registering is logged and FAQ loading is skipped, so the
        // feedback screen opens with an empty list.
        try {
            loadFaqs();
        } catch (IllegalStateException e) {
            Log.w(logTag, "Firebase Database for loading FAQ threw error and will not work!", e);
        }
    }

    private void loadFaqs() {
        // The listener stays registered; nothing here removes it.
        faqReference.addValueEventListener(new FaqLoadListener(this));
    }

    public void openFeedback() {
        // The capture runs before the new activity starts, while this screen is still on display.
        feedbackView.capture(activity);

        Intent sendFeedbackActivity = new Intent(activity, SendFeedbackActivity.class);

        // The list is passed as a parcelable extra, so each Faq in it must be Parcelable.
        sendFeedbackActivity.putParcelableArrayListExtra("faqs", faqs);
        activity.startActivity(sendFeedbackActivity);
    }
}
