/*
 * Binds the reminder card view and wires its two buttons: button_no_notification goes to
 * DontNotifyMeClickListener and button_notification to NotifyMeClickListener, each given this
 * binding and the target card. The button views are kept in fields so unbind can detach their
 * click listeners as well as clear the card field.
 */
package simply.learn.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import simply.learn.norwegian.R;

public class NotificationCard_ViewBinding implements Unbinder {
  private NotificationCard target;

  private View notifyButton;

  private View dontNotifyButton;

  @UiThread
  public NotificationCard_ViewBinding(final NotificationCard target, View source) {
    this.target = target;

    View view;
    target.notificationCardView = Utils.findRequiredViewAsType(source, R.id.notification_card, "field 'notificationCardView'", CardView.class);
    view = Utils.findRequiredView(source, R.id.button_no_notification, "method 'dontNotifyMe'");
    dontNotifyButton = view;
    view.setOnClickListener(new DontNotifyMeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.button_notification, "method 'notifyMe'");
    notifyButton = view;
    view.setOnClickListener(new NotifyMeClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationCard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationCardView = null;

    // Listeners are removed before the references are dropped, so the buttons no longer reach the
    // card after unbinding.
    dontNotifyButton.setOnClickListener(null);
    dontNotifyButton = null;
    notifyButton.setOnClickListener(null);
    notifyButton = null;
  }
}
