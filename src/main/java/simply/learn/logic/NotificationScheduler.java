package simply.learn.logic;

import android.content.Context;

/**
 * Schedules the daily learning reminder.
 */
public class NotificationScheduler {

    private final Context context;

    public NotificationScheduler(Context context) {
        this.context = context;
    }

    public void schedule() {
    }
}
