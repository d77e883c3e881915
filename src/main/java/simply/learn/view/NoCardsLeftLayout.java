package simply.learn.view;

import android.widget.LinearLayout;

/**
 * The two states of a card deck: cards left, or none left.
 */
public class NoCardsLeftLayout {
    LinearLayout cardsLeftLinearLayout;
    LinearLayout noCardsLeftLinearLayout;
}
