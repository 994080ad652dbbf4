// Stand-in for Google Play Billing (com.android.billingclient.api.Purchase): one owned product.
// Instances come only from BillingClient.testRecordPurchase; in normal use nothing is ever bought.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

public final class Purchase {
    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }

    private final String productId;
    private final String productType;
    private final String purchaseToken;
    private final long purchaseTime;
    private volatile boolean acknowledged;

    Purchase(String productId, String productType, String purchaseToken, long purchaseTime) {
        this.productId = productId;
        this.productType = productType;
        this.purchaseToken = purchaseToken;
        this.purchaseTime = purchaseTime;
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

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    void markAcknowledged() {
        acknowledged = true;
    }

    @NonNull
    @Override
    public String toString() {
        return "Purchase(" + productId + ", token=" + purchaseToken + ", acknowledged=" + acknowledged + ")";
    }
}
