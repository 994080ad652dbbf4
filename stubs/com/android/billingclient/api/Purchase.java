// Stand-in for Google Play Billing (com.android.billingclient.api.Purchase): one owned product.
// Instances come only from BillingClient.testRecordPurchase; in normal use nothing is ever bought.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

public final class Purchase {
    public static final class PurchaseState {
        public static final int PURCHASED = 1;

        private PurchaseState() {
        }
    }

    private final String productId;
    private final String productType;
    private final String purchaseToken;
    private volatile boolean acknowledged;

    Purchase(String productId, String productType, String purchaseToken) {
        this.productId = productId;
        this.productType = productType;
        this.purchaseToken = purchaseToken;
    }

    @NonNull
    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    String getProductType() {
        return productType;
    }

    @NonNull
    public String getPurchaseToken() {
        return purchaseToken;
    }

    /**
     * Always PURCHASED; the library reads the state from the purchase data, where it can also be
     * PENDING.
     */
    public int getPurchaseState() {
        return PurchaseState.PURCHASED; // a recorded purchase is complete
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    void markAcknowledged() {
        acknowledged = true;
    }

}
