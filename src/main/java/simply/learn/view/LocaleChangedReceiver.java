package simply.learn.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * On a locale change, marks the phrases for reloading by the next screen.
 */
class LocaleChangedReceiver extends BroadcastReceiver {

    final CustomActionBarActivity activity;

    LocaleChangedReceiver(CustomActionBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.setLanguageChanged(true);
    }
}
