/*
 * Binds the reminder card's decline button to NotificationCard.dontNotifyMe through the base
 * class's debounced click handling.
 */
package simply.learn.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The reminder card's button bound to dontNotifyMe.
 */
class DontNotifyMeClickListener extends DebouncingOnClickListener {

    final NotificationCard_ViewBinding binding;
    final NotificationCard target;

    DontNotifyMeClickListener(NotificationCard_ViewBinding binding, NotificationCard target) {
        this.binding = binding;
        this.target = target;
    }

    /**
     * The base class calls doClick in place of onClick and drops rapid repeat taps.
     */
    @Override
    public void doClick(View view) {
        target.dontNotifyMe();
    }
}
