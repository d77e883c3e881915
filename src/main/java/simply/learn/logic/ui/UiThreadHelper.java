/*
 * Posts a text change for a TextView to the activity's UI thread by way of SetTextRunnable.
 */
package simply.learn.logic.ui;

import android.app.Activity;
import android.widget.TextView;

public class UiThreadHelper {

    public static void setTextOnUiThread(Activity activity, TextView tv, String text){
        activity.runOnUiThread(new SetTextRunnable(tv, text));
    }
}
