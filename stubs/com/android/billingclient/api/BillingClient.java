// Stand-in for Google Play Billing (com.android.billingclient:billing), the app store's billing
// service: the store holds no purchase for this user, and its purchase screen answers at once that
// nothing was paid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

public class BillingClient {

    public interface BillingResponse {
        int OK = 0;
        int USER_CANCELED = 1;
    }

    public interface SkuType {
        String INAPP = "inapp";
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        public BillingClient build() {
            return new BillingClient();
        }
    }

    /**
     * Nobody pays in this store, so every purchase ends as cancelled.
     */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        return BillingResponse.USER_CANCELED;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(new ArrayList<Purchase>());
    }
}
