package simply.learn.logic.billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;

import simply.learn.model.Category;

/**
 * Buys products through the store, and answers whether one was bought.
 */
public class PurchaseVerifier {

    private final Activity activity;

    public PurchaseVerifier(Activity activity) {
        this.activity = activity;
    }

    /**
     * True when the store holds a purchase of the category's product.
     */
    public static boolean isPurchased(Context context, Category category) {
        for (Purchase purchase : BillingClient.newBuilder(context).build()
                .queryPurchases(BillingClient.SkuType.INAPP).getPurchasesList()) {
            if (purchase.getSku().equals(category.getIapId())) return true;
        }
        return false;
    }

    /**
     * Opens the store's purchase of the category's product; true when it was paid.
     */
    public boolean buy(Category category) {
        BillingFlowParams params = BillingFlowParams.newBuilder().setSku(category.getIapId())
                .setType(BillingClient.SkuType.INAPP).build();
        return BillingClient.newBuilder(activity).build().launchBillingFlow(activity, params)
                == BillingClient.BillingResponse.OK;
    }
}
