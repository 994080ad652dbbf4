// Stand-in for Google Play Billing (com.android.billingclient.api.BillingResult): a response code.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

/**
 * Keeps only a response code; the library's BillingResult also carries a debug message.
 */
public final class BillingResult {
    private final int responseCode;

    private BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private int responseCode;

        @NonNull
        public Builder setResponseCode(int responseCode) {
            this.responseCode = responseCode;
            return this;
        }

        @NonNull
        public BillingResult build() {
            return new BillingResult(responseCode);
        }
    }
}
