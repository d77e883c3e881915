/*
 * Binds the reminder card's accept button to NotificationCard.notifyMe with debounced taps.
 */
package simply.learn.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The reminder card's button bound to notifyMe.
 */
class NotifyMeClickListener extends DebouncingOnClickListener {

    final NotificationCard_ViewBinding binding;
    final NotificationCard target;

    NotifyMeClickListener(NotificationCard_ViewBinding binding, NotificationCard target) {
        this.binding = binding;
        this.target = target;
    }

    /**
     * Called by the base class in place of onClick, after repeat taps are filtered.
     */
    @Override
    public void doClick(View view) {
        target.notifyMe();
    }
}
