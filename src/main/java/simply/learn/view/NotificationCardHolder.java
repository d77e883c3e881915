/*
 * Toggles the reminder card's visibility for the screen that holds it.
 */
package simply.learn.view;

import android.support.v7.widget.CardView;
import android.view.View;

/**
 * Shows or hides the reminder card.
 */
class NotificationCardHolder {

    private final CardView card;

    NotificationCardHolder(CardView card) {
        this.card = card;
    }

    void showCard() {
        card.setVisibility(View.VISIBLE);
    }

    void hideCard() {
        // GONE also frees the card's space in the layout.
        card.setVisibility(View.GONE);
    }
}
