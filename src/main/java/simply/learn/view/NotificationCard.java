/*
 * Shows a learning reminder card only while the reminder setting is off; its two buttons either
 * turn the reminder off or turn it on and schedule it. refresh binds the card view and creates the
 * holder on each call, so it must run before dontNotifyMe or notifyMe, which both use cardHolder.
 */
package simply.learn.view;

import android.app.Activity;
import android.support.v7.widget.CardView;

import butterknife.ButterKnife;

import simply.learn.logic.AppSettings;
import simply.learn.logic.NotificationScheduler;

public class NotificationCard {

    CardView notificationCardView;
    AppSettings appSettings;
    private Activity activity;
    private NotificationCardHolder cardHolder;
    private NotificationScheduler notifier;

    public NotificationCard(Activity activity, AppSettings appSettings, NotificationScheduler notifier) {
        this.activity = activity;
        this.appSettings = appSettings;
        this.notifier = notifier;
    }

    private void initCard() {
        ButterKnife.bind(this, activity);
        cardHolder = new NotificationCardHolder(notificationCardView);
    }

    public void refresh() {
        initCard();
        if(appSettings.isLearningReminderEnabled()) {
            cardHolder.hideCard();
        } else {
            cardHolder.showCard();
        }
    }

    public void dontNotifyMe() {
        appSettings.disableLearningReminder();
        cardHolder.hideCard();
    }

    public void notifyMe() {
        appSettings.enableLearningReminder();
        cardHolder.hideCard();
        // Scheduling follows enabling the setting and hiding the card.
        notifier.schedule();
    }
}
