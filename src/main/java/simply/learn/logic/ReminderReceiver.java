/*
 * On each alarm broadcast, makes sure the reminder channel exists, then posts a notification whose
 * tap opens SplashActivity and dismisses it. A fixed notification id means each reminder replaces
 * one still showing.
 */
package simply.learn.logic;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import simply.learn.norwegian.R;
import simply.learn.view.SplashActivity;

/**
 * Hears the daily reminder alarm and posts the reminder notification, whose tap opens the app.
 */
public class ReminderReceiver extends BroadcastReceiver {

    /**
     * The channel created and the channel the builder names must use this same id, or on Android
     * 8+ the notification is not shown.
     */
    static final String CHANNEL_ID = "learning_reminder";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8. Creating one with an id already present is allowed
        // and keeps the user's settings for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notifications.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // FLAG_IMMUTABLE is required on Android 12+, and request code 0 means every reminder
        // shares one PendingIntent.
        PendingIntent openApp = PendingIntent.getActivity(context, 0, new Intent(context, SplashActivity.class), PendingIntent.FLAG_IMMUTABLE);
        // The fixed id 1 replaces the earlier reminder instead of stacking them, and auto-cancel
        // removes it once tapped.
        notifications.notify(1, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.app_icon)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.reminder_text))
                .setContentIntent(openApp)
                .setAutoCancel(true)
                .build());
    }
}
