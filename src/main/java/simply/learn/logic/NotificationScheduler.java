/*
 * Sets one daily repeating wake-up alarm whose PendingIntent broadcasts to ReminderReceiver.
 * cancel rebuilds an equal PendingIntent, with the same request code 0 and an intent for the same
 * component, so AlarmManager matches and removes the alarm that schedule set.
 */
package simply.learn.logic;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import java.util.Calendar;

/**
 * Schedules the daily learning reminder, which ReminderReceiver posts as a notification.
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
        // Today's date with the clock set to the reminder hour; minutes and seconds are zeroed.
        Calendar next = Calendar.getInstance();
        next.set(Calendar.HOUR_OF_DAY, REMINDER_HOUR);
        next.set(Calendar.MINUTE, 0);
        next.set(Calendar.SECOND, 0);
        // At 20:30 today's 19:00 is past, so the first alarm moves to 19:00 tomorrow. At 18:00 it
        // stays today at 19:00.
        if (!next.after(Calendar.getInstance())) {
            next.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Only on Android 13 and later, and only when given an Activity, the notification
        // permission is requested. The request is asynchronous, and the alarm below is set
        // whatever the answer.
        if (context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 0);
        }
        // The repeat is inexact, so the system may shift delivery. RTC_WAKEUP counts wall-clock
        // time and wakes the device.
        alarms().setInexactRepeating(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(), AlarmManager.INTERVAL_DAY, reminder());
    }

    public void cancel() {
        alarms().cancel(reminder());
    }

    private AlarmManager alarms() {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    private PendingIntent reminder() {
        // FLAG_IMMUTABLE is required for PendingIntents from Android 12 on.
        return PendingIntent.getBroadcast(context, 0, new Intent(context, ReminderReceiver.class), PendingIntent.FLAG_IMMUTABLE);
    }
}
