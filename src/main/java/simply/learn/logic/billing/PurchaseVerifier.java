package simply.learn.logic.billing;

import android.app.Activity;
import android.content.Context;

import simply.learn.model.Category;

/**
 * Answers whether a product was bought.
 */
public class PurchaseVerifier {

    private final Activity activity;

    public PurchaseVerifier(Activity activity) {
        this.activity = activity;
    }

    public static boolean isPurchased(Context context, Category category) {
        return false;
    }
}
