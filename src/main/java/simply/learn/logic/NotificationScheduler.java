package simply.learn.logic;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

import simply.learn.view.SplashActivity;

/**
 * Schedules the daily learning reminder, which opens the app.
 */
public class NotificationScheduler {

    private static final int REMINDER_HOUR = 19;
    private final Context context;

    public NotificationScheduler(Context context) {
        this.context = context;
    }

    /**
     * Repeats every day at the reminder hour, from the next time that hour comes.
     */
    public void schedule() {
        Calendar next = Calendar.getInstance();
        next.set(Calendar.HOUR_OF_DAY, REMINDER_HOUR);
        next.set(Calendar.MINUTE, 0);
        next.set(Calendar.SECOND, 0);
        if (!next.after(Calendar.getInstance())) {
            next.add(Calendar.DAY_OF_MONTH, 1);
        }
        PendingIntent openApp = PendingIntent.getActivity(context, 0, new Intent(context, SplashActivity.class), PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarms.setInexactRepeating(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(), AlarmManager.INTERVAL_DAY, openApp);
    }
}
