// Stand-in for Google Play Billing's purchase record (com.android.billingclient:billing): a bought
// product, and the list of them the store answers with.
package com.android.billingclient.api;

import java.util.List;

public class Purchase {

    private String sku;

    public String getSku() {
        return sku;
    }

    public static class PurchasesResult {
        private final List<Purchase> purchases;

        PurchasesResult(List<Purchase> purchases) {
            this.purchases = purchases;
        }

        public List<Purchase> getPurchasesList() {
            return purchases;
        }
    }
}
