package simply.learn.logic;

import android.app.Activity;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import simply.learn.view.NotificationCard;

/**
 * Binds the notification card's views in the activity.
 */
public class CardTracker {

    public Unbinder bind(NotificationCard card, Activity activity) {
        return ButterKnife.bind(card, activity);
    }
}
