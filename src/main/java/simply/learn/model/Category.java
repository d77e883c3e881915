package simply.learn.model;

import android.content.Context;

/**
 * A group of phrases shown as one button on the home screen.
 */
public interface Category {
    String getIapId();

    int getIcon();

    Track getTrack();

    int getId();

    int getOrder();

    String getTitle(Context context);

    boolean isLocked(Context context);

    boolean isPaid(Context context);

    String name();
}
