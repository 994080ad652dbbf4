// Stand-in for Google Play Billing (com.android.billingclient.api.BillingClient).
// It connects at once and answers unpaid: no products (unless a test added them with testAdd... hooks), no purchases,
// and a purchase flow that ends without payment. Only a test's own call to testRecordPurchase records a purchase,
// which is then delivered to the PurchasesUpdatedListeners of connected clients and returned by queryPurchasesAsync.
// Every answer is posted to the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Object LOCK = new Object();
    /** Test catalogue: product id to its details. Empty unless a test adds products. */
    private static final Map<String, ProductDetails> catalogue = new LinkedHashMap<>();
    /** Purchases recorded by tests, in order. Empty unless a test records one. */
    private static final List<Purchase> purchases = new ArrayList<>();
    private static final List<WeakReference<BillingClient>> connectedClients = new ArrayList<>();
    private static int tokenCounter;

    private final PurchasesUpdatedListener listener;
    private volatile boolean connected;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    @NonNull
    public static Builder newBuilder(@NonNull Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        private Builder(Context context) {
            this.context = context;
        }

        @NonNull
        public Builder setListener(@NonNull PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        @NonNull
        public Builder enablePendingPurchases() {
            this.pendingPurchasesEnabled = true;
            return this;
        }

        @NonNull
        public BillingClient build() {
            if (context == null) throw new IllegalArgumentException("Please provide a valid Context.");
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            if (!pendingPurchasesEnabled) throw new IllegalArgumentException("Support for pending purchases must be enabled.");
            return new BillingClient(listener);
        }
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    /**
     * Unlike Play Billing, which binds to the Play Store service and may fail or later call
     * onBillingServiceDisconnected, this stub always reports OK and never disconnects. A repeated
     * call stays connected without adding the client again.
     */
    public void startConnection(@NonNull BillingClientStateListener stateListener) {
        synchronized (LOCK) {
            if (!connected) {
                connected = true;
                connectedClients.add(new WeakReference<>(this));
            }
        }
        MAIN.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    public void queryProductDetailsAsync(@NonNull QueryProductDetailsParams params,
                                         @NonNull ProductDetailsResponseListener responseListener) {
        if (!connected) {
            MAIN.post(() -> responseListener.onProductDetailsResponse(
                    result(BillingResponseCode.SERVICE_DISCONNECTED), new ArrayList<>()));
            return;
        }
        List<ProductDetails> found = new ArrayList<>();
        synchronized (LOCK) {
            for (QueryProductDetailsParams.Product product : params.getProductList()) {
                ProductDetails details = catalogue.get(product.getProductId());
                if (details != null && details.getProductType().equals(product.getProductType())) {
                    found.add(details);
                }
            }
        }
        MAIN.post(() -> responseListener.onProductDetailsResponse(result(BillingResponseCode.OK), found));
    }

    public void queryPurchasesAsync(@NonNull QueryPurchasesParams params,
                                    @NonNull PurchasesResponseListener responseListener) {
        if (!connected) {
            MAIN.post(() -> responseListener.onQueryPurchasesResponse(
                    result(BillingResponseCode.SERVICE_DISCONNECTED), new ArrayList<>()));
            return;
        }
        List<Purchase> owned = new ArrayList<>();
        synchronized (LOCK) {
            for (Purchase purchase : purchases) {
                if (purchase.getProductType().equals(params.getProductType())) owned.add(purchase);
            }
        }
        MAIN.post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), owned));
    }

    /** Starts a purchase flow. No payment UI exists in this build, so the flow ends without a purchase. */
    @NonNull
    public BillingResult launchBillingFlow(@NonNull Activity activity, @NonNull BillingFlowParams params) {
        if (!connected) return result(BillingResponseCode.SERVICE_DISCONNECTED);
        // Unlike Play Billing, no purchase screen opens, and only the first ProductDetailsParams
        // is read. A catalogued, unowned product returns OK and then posts USER_CANCELED with null
        // purchases to the listener, as when a user closes Play's dialog.
        ProductDetails details = params.getProductDetailsParamsList().get(0).getProductDetails();
        boolean known;
        boolean owned = false;
        synchronized (LOCK) {
            known = catalogue.containsKey(details.getProductId());
            for (Purchase purchase : purchases) {
                if (purchase.getProducts().contains(details.getProductId())) owned = true;
            }
        }
        if (!known) return result(BillingResponseCode.ITEM_UNAVAILABLE);
        final BillingResult outcome = owned
                ? result(BillingResponseCode.ITEM_ALREADY_OWNED)
                : result(BillingResponseCode.USER_CANCELED);
        MAIN.post(() -> listener.onPurchasesUpdated(outcome, null));
        return owned ? outcome : result(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(@NonNull AcknowledgePurchaseParams params,
                                    @NonNull AcknowledgePurchaseResponseListener responseListener) {
        // Unlike Play Billing, which answers SERVICE_DISCONNECTED before startConnection,
        // acknowledge and consume here work without a connection.
        Purchase purchase = findPurchase(params.getPurchaseToken());
        if (purchase != null) purchase.markAcknowledged();
        final BillingResult outcome = purchase != null
                ? result(BillingResponseCode.OK)
                : result(BillingResponseCode.ITEM_NOT_OWNED);
        MAIN.post(() -> responseListener.onAcknowledgePurchaseResponse(outcome));
    }

    public void consumeAsync(@NonNull ConsumeParams params, @NonNull ConsumeResponseListener responseListener) {
        final String token = params.getPurchaseToken();
        boolean removed;
        synchronized (LOCK) {
            Purchase purchase = findPurchase(token);
            removed = purchase != null && purchases.remove(purchase);
        }
        final BillingResult outcome = removed
                ? result(BillingResponseCode.OK)
                : result(BillingResponseCode.ITEM_NOT_OWNED);
        MAIN.post(() -> responseListener.onConsumeResponse(outcome, token));
    }

    @Nullable
    private static Purchase findPurchase(String token) {
        synchronized (LOCK) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseToken().equals(token)) return purchase;
            }
        }
        return null;
    }

    // ---- Test hooks: only tests call these. ----

    /** Test hook: puts a one-time product into the catalogue that queryProductDetailsAsync answers from. */
    public static void testAddInAppProduct(@NonNull String productId, @NonNull String formattedPrice,
                                           long priceAmountMicros, @NonNull String currencyCode) {
        synchronized (LOCK) {
            catalogue.put(productId, new ProductDetails(productId, ProductType.INAPP,
                    new ProductDetails.OneTimePurchaseOfferDetails(formattedPrice, priceAmountMicros, currencyCode), null));
        }
    }

    /** Test hook: adds a subscription base plan (offerId null) or offer to the catalogue. */
    public static void testAddSubscriptionOffer(@NonNull String productId, @NonNull String basePlanId,
                                                @Nullable String offerId, @NonNull String formattedPrice,
                                                long priceAmountMicros) {
        synchronized (LOCK) {
            ProductDetails details = catalogue.get(productId);
            if (details == null) details = new ProductDetails(productId, ProductType.SUBS, null, null);
            String offerToken = productId + ":" + basePlanId + (offerId == null ? "" : ":" + offerId);
            ProductDetails.PricingPhases phases = new ProductDetails.PricingPhases(Collections.singletonList(
                    new ProductDetails.PricingPhase(formattedPrice, priceAmountMicros)));
            catalogue.put(productId, details.withOffer(
                    new ProductDetails.SubscriptionOfferDetails(basePlanId, offerId, offerToken, phases)));
        }
    }

    /**
     * Test hook: records a completed, unacknowledged purchase of the product. Later queryPurchasesAsync calls return
     * it, and it is delivered (OK) to the PurchasesUpdatedListener of every connected client.
     */
    @NonNull
    public static Purchase testRecordPurchase(@NonNull String productId, @NonNull String productType) {
        final Purchase purchase;
        final List<BillingClient> targets = new ArrayList<>();
        synchronized (LOCK) {
            purchase = new Purchase(productId, productType, "test-purchase-token-" + (++tokenCounter));
            purchases.add(purchase);
            Iterator<WeakReference<BillingClient>> it = connectedClients.iterator();
            while (it.hasNext()) {
                BillingClient client = it.next().get();
                if (client == null) it.remove();
                else targets.add(client);
            }
        }
        final List<Purchase> delivered = Collections.singletonList(purchase);
        for (BillingClient client : targets) {
            MAIN.post(() -> client.listener.onPurchasesUpdated(result(BillingResponseCode.OK), delivered));
        }
        return purchase;
    }

    /** Test hook: empties the catalogue and the recorded purchases. */
    public static void testReset() {
        synchronized (LOCK) {
            catalogue.clear();
            purchases.clear();
            connectedClients.clear();
            tokenCounter = 0;
        }
    }
}
