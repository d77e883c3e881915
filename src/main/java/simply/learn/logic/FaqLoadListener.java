/*
 * Receives the faq node from Firebase Realtime Database for SendFeedbackStarter and fills its faqs
 * list with each child mapped to Faq. Because it is registered with addValueEventListener,
 * onDataChange runs again on every change, and each run clears the list first so entries are not
 * doubled.
 */
package simply.learn.logic;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import simply.learn.model.Faq;

class FaqLoadListener implements ValueEventListener {

    final SendFeedbackStarter feedbackStarter;

    FaqLoadListener(SendFeedbackStarter feedbackStarter) {
        this.feedbackStarter = feedbackStarter;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // When the node does not exist, the previous list is kept.
        if (dataSnapshot.exists()) {
            feedbackStarter.faqs.clear();
            for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                Faq faq = snapshot.getValue(Faq.class);
                feedbackStarter.faqs.add(faq);
            }
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        // Cancellation only logs; faqs keeps its last contents.
        Log.w("SendFeedbackStarter", "Faq DatabaseReference: onCancelled ", databaseError.toException());
    }
}
