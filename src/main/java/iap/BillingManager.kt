/*
 * Wraps the Play Billing client as one shared manager that connects, loads product and
 * subscription prices, launches purchase flows and tracks whether premium is active. A connection
 * through rebuildAndConnect and connect triggers queryProductDetails, which fills
 * productDetailsById, priceByProductId, priceMicrosById and offersByKey, and queryPurchases, which
 * grants or revokes premium. The show…Offer methods read productDetailsById, so they launch a flow
 * only after details have loaded; otherwise they show a toast and restart the connection. Premium
 * changes go to MyApplication, PremiumAds and every registered PurchaseListener, and the price
 * getters fall back to prices stored through PremiumAds, then to fixed strings.
 */
package iap

import app.analytics.Analytics
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.soltara.calculatorvault.MyApplication
import com.galleryvault.photohide.calculatorvault.R
import com.google.common.collect.ImmutableList
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import app.util.PremiumAds

class BillingManager {

    companion object {
        /**
         * Subscription base plan ids are joined to the subscription product id as
         * "<productId>_<basePlanId>" to key stored prices, e.g.
         * "com.package.iap.vip_subs.v2_yearly".
         */
        const val LIFETIME_PRODUCT_ID = "com.package.iap.vip_lifetime"
        const val YEARLY_SALE_PLAN_ID = "yearly-sale"
        const val MONTHLY_PLAN_ID = "monthly"
        const val YEARLY_PLAN_ID = "yearly"
        const val SUBS_PRODUCT_ID = "com.package.iap.vip_subs.v2"

        /**
         * Caps the retries that connect posts after a disconnect; restartConnection sets the count
         * back to zero.
         */
        const val MAX_RECONNECT_ATTEMPTS = 5
        /**
         * Values held in connectionState; only STATE_CONNECTED makes isConnected true.
         */
        const val STATE_IDLE = 0
        const val STATE_CONNECTING = 1
        const val STATE_CONNECTED = 2
        const val STATE_DISCONNECTED = 3

        /**
         * Returns the one instance created by InstanceHolder.
         */
        @JvmStatic
        val instance: BillingManager
            get() = InstanceHolder.INSTANCE

        @JvmField
        var CURRENCY: String = ""
    }

    /**
     * Receives purchase-flow results only on clients built by rebuildAndConnect, because the
     * client from initialize is given a listener that discards them.
     */
    val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            when {
                // Pending purchases are skipped here and grant nothing until a later update or
                // queryPurchases reports them as purchased.
                billingResult.responseCode == BillingResponseCode.OK && purchases != null -> {
                    for (purchase in purchases) {
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            if (!purchase.isAcknowledged) {
                                acknowledgePurchase(purchase)
                            }
                            grantPremium()
                            Analytics
                                .logEvent("iap_purchase_done")
                        }
                    }
                }
                // Owning the item already counts as success, so premium is granted without looking
                // at any purchase object.
                billingResult.responseCode == BillingResponseCode.ITEM_ALREADY_OWNED -> {
                    grantPremium()
                    Analytics
                        .logEvent("iap_purchase_done")
                }
                else -> reportBillingError(billingResult.responseCode)
            }
        }

    /**
     * Runs the delayed setup follow-up and the reconnect retries on the main thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Both callbacks default to no-ops, so a listener overrides only the event it needs.
     */
    interface PurchaseListener {
        fun onPremiumGranted() {}
        fun onPremiumRevoked() {}
    }

    /**
     * Keyed by the productId from the details response; purchaseProduct and purchaseOffer need an
     * entry here before they can launch a flow.
     */
    private val productDetailsById = HashMap<String, ProductDetails>()
    /**
     * Formatted prices: one-time products under their productId, subscription base plans under
     * "<productId>_<basePlanId>".
     */
    private val priceByProductId = HashMap<String, String>()
    /**
     * Same keys as priceByProductId but in micros, used by the per-month getters.
     */
    private val priceMicrosById = HashMap<String, Long>()

    var appContext: Context? = null
    var connectionState = AtomicInteger(STATE_IDLE)
    private val listeners = ArrayList<PurchaseListener?>()
    /**
     * Counts every connect call, retries included, and is compared with MAX_RECONNECT_ATTEMPTS
     * after a disconnect.
     */
    var reconnectAttempts = 0
    var billingClient: BillingClient? = null
    /**
     * Keyed by "<productId>_<productType>", e.g. "com.package.iap.vip_subs.v2_subs", holding all
     * offers of that subscription.
     */
    var offersByKey = HashMap<String, List<ProductDetails.SubscriptionOfferDetails>>()
    /**
     * Set by grantPremium and cleared only by refreshPurchases; revokePremium acts only while it
     * is false.
     */
    var premiumActive = AtomicBoolean(false)
    /**
     * Token of the last purchased one-time product seen by queryPurchases, used by
     * consumePendingPurchase.
     */
    private var pendingPurchaseToken: String? = null
    var lifetimeProductId = LIFETIME_PRODUCT_ID
    var subsProductId = SUBS_PRODUCT_ID
    /**
     * True once any loaded subscription offer carries an offerId; connect and
     * refreshProductDetails clear it before reloading.
     */
    var specialOfferActive = AtomicBoolean(false)
    val retryAction: () -> Unit = { connect() }
    /**
     * A single fixed Runnable so restartConnection can cancel a posted retry with removeCallbacks.
     */
    private val retryRunnable = Runnable { retryAction() }

    /**
     * Sets up the first client; it queries owned purchases but no product details, so the purchase
     * methods find no details until rebuildAndConnect has run.
     */
    fun initialize(context: Context) {
        connectionState.set(STATE_CONNECTING)
        appContext = context
        billingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener { _, _ -> }.build()
        billingClient?.startConnection(
            object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // The state becomes connected for any setup result, while purchases are
                    // queried only on OK.
                    connectionState.set(STATE_CONNECTED)
                    if (billingResult.responseCode == BillingResponseCode.OK) {
                        queryPurchases(ProductType.INAPP)
                        queryPurchases(ProductType.SUBS)
                    }
                }

                override fun onBillingServiceDisconnected() {
                    connectionState.set(STATE_DISCONNECTED)
                }
            }
        )
    }

    val lifetimePrice: String
        get() {
            // Reads the price stored under the constant lifetime id, which matches
            // lifetimeProductId unless that field is changed.
            return getPriceOrFallback(LIFETIME_PRODUCT_ID, "$37.99")
        }

    val yearlySalePrice: String
        get() {
            return getPriceOrFallback("${subsProductId}_$YEARLY_SALE_PLAN_ID", "$17.99")
        }

    private fun connect() {
        // With restartConnection the count goes 0 to 1; each disconnect posts another attempt
        // until a disconnect arrives with the count at 5.
        reconnectAttempts += 1
        connectionState.set(STATE_CONNECTING)
        billingClient?.startConnection(
            object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // The follow-up runs 500 ms later on the main thread; on a non-OK result the
                    // state stays connecting and no retry is posted.
                    mainHandler.postDelayed(
                        {
                            if (billingResult.responseCode == BillingResponseCode.OK) {
                                connectionState.set(STATE_CONNECTED)
                                // Cleared before the details queries so only offers in the fresh
                                // results can set it again.
                                specialOfferActive.set(false)
                                queryProductDetails(lifetimeProductId, ProductType.INAPP)
                                queryProductDetails(subsProductId, ProductType.SUBS)
                                queryPurchases(ProductType.SUBS)
                                queryPurchases(ProductType.INAPP)
                            }
                        },
                        500L
                    )
                }

                override fun onBillingServiceDisconnected() {
                    connectionState.set(STATE_DISCONNECTED)
                    if (reconnectAttempts < MAX_RECONNECT_ATTEMPTS) {
                        // Each retry calls connect again on the same client after 2.5 seconds.
                        mainHandler.postDelayed(retryRunnable, 2500L)
                    }
                }
            }
        )
    }

    fun removeListener(purchaseListener: PurchaseListener?) {
        // Null or unregistered listeners are ignored.
        if (purchaseListener != null && listeners.contains(purchaseListener)) {
            listeners.remove(purchaseListener)
        }
    }

    fun refreshProductDetails() {
        // Clears the special-offer flag first; the asynchronous queries set it again if an offer
        // is still present.
        specialOfferActive.set(false)
        queryProductDetails(lifetimeProductId, ProductType.INAPP)
        queryProductDetails(subsProductId, ProductType.SUBS)
    }

    /**
     * Logs the response code by name under "code" in an "iap_purchase_failed" event; codes not
     * listed, such as OK or ITEM_ALREADY_OWNED, are logged as "NONE".
     */
    fun reportBillingError(code: Int) {
        val params = Bundle()
        when (code) {
            BillingResponseCode.ERROR -> params.putString("code", "ERROR")
            BillingResponseCode.DEVELOPER_ERROR -> params.putString("code", "DEVELOPER_ERROR")
            BillingResponseCode.FEATURE_NOT_SUPPORTED -> params.putString("code", "FEATURE_NOT_SUPPORTED")
            BillingResponseCode.SERVICE_DISCONNECTED -> params.putString("code", "SERVICE_DISCONNECTED")
            BillingResponseCode.SERVICE_UNAVAILABLE -> params.putString("code", "SERVICE_UNAVAILABLE")
            BillingResponseCode.BILLING_UNAVAILABLE -> params.putString("code", "BILLING_UNAVAILABLE")
            BillingResponseCode.ITEM_UNAVAILABLE -> params.putString("code", "ITEM_UNAVAILABLE")
            BillingResponseCode.USER_CANCELED -> params.putString("code", "USER_CANCELED")
            BillingResponseCode.SERVICE_TIMEOUT -> params.putString("code", "SERVICE_TIMEOUT")
            BillingResponseCode.ITEM_NOT_OWNED -> params.putString("code", "ITEM_NOT_OWNED")
            else -> params.putString("code", "NONE")
        }
        Analytics.logEvent("iap_purchase_failed", params)
    }

    /**
     * Because premiumActive is reset only by refreshPurchases, this does nothing after any grant
     * until the next refresh; e.g. an empty one-time result arriving after a subscription grant
     * leaves premium on.
     */
    fun revokePremium() {
        // Acts only while no purchase has granted premium since the last reset
        if (premiumActive.compareAndSet(false, false)) {
            MyApplication.setPremium(false)
            PremiumAds.setPremium(appContext, false)
            val iterator = listeners.iterator()
            while (iterator.hasNext()) {
                iterator.next()?.onPremiumRevoked()
            }
        }
    }

    /**
     * Sets premiumActive before notifying, so a revoke from the other purchase query in the same
     * refresh is ignored; listeners are told on every call, even when premium was already active.
     */
    fun grantPremium() {
        premiumActive.set(true)
        MyApplication.setPremium(true)
        PremiumAds.setPremium(appContext, true)
        val iterator = listeners.iterator()
        while (iterator.hasNext()) {
            iterator.next()?.onPremiumGranted()
        }
    }

    /**
     * The analytics event is logged only when a billing flow was actually launched.
     */
    fun showLifetimeOffer(activity: Activity) {
        if (purchaseProduct(activity, lifetimeProductId)) {
            Analytics.logEvent("on_iap_offer_lifetime")
        }
    }

    /**
     * Asynchronous: the callback merges results into the maps and never removes entries, so a
     * product that disappears keeps its last details and price.
     */
    fun queryProductDetails(productId: String, productType: String) {
        val list =
            QueryProductDetailsParams
                .newBuilder()
                .setProductList(
                    ImmutableList.of(
                        QueryProductDetailsParams.Product
                            .newBuilder()
                            .setProductId(productId)
                            .setProductType(productType)
                            .build()
                    )
                )
                .build()
        billingClient?.queryProductDetailsAsync(
            list,
            { billingResult, productDetailsList ->
                when (billingResult.responseCode) {
                    BillingResponseCode.OK -> {
                        // The list may hold only the requested product, since the query names just
                        // one id.
                        for (productDetailsListItem in productDetailsList) {
                            productDetailsById[productDetailsListItem.productId] = productDetailsListItem
                            // Overwritten for each one-time product, so the last one loaded
                            // decides the currency.
                            val currencyCode = productDetailsListItem.oneTimePurchaseOfferDetails?.priceCurrencyCode
                            if (currencyCode != null) {
                                CURRENCY = currencyCode
                            }

                            if (productDetailsListItem.productType == ProductType.INAPP) {
                                val formattedPrice = productDetailsListItem.oneTimePurchaseOfferDetails?.formattedPrice
                                if (formattedPrice != null) {
                                    priceByProductId[productDetailsListItem.productId] = formattedPrice
                                    Log.d(
                                        "iappppp",
                                        "offerId ${productDetailsListItem.productId} with price $formattedPrice"
                                    )
                                }
                                val oneTimeOffer = productDetailsListItem.oneTimePurchaseOfferDetails
                                if (oneTimeOffer != null) {
                                    priceMicrosById[productDetailsListItem.productId] = oneTimeOffer.priceAmountMicros
                                }
                            } else {
                                // Subscription products carry no one-time offer, so their prices
                                // come from the pricing phases of each offer.
                                val offers = productDetailsListItem.subscriptionOfferDetails
                                if (offers != null) {
                                    // Keyed by the requested productId and type rather than the
                                    // returned productId.
                                    offersByKey.put("${productId}_$productType", offers)
                                    for (offer in offers) {
                                        // Any offer with an offerId, on any base plan, marks the
                                        // special offer as active.
                                        if (offer.offerId != null) {
                                            specialOfferActive.set(true)
                                        }
                                        if (offer.pricingPhases.pricingPhaseList.isNotEmpty()) {
                                            // Only the first pricing phase is recorded, and only
                                            // for base plans, whose offerId is null.
                                            val phase = offer.pricingPhases.pricingPhaseList.first()
                                            // Base plan prices are stored under "<productId>_<basePlanId>"
                                            if (offer.offerId == null) {
                                                priceByProductId[productDetailsListItem.productId + "_" + offer.basePlanId] =
                                                    phase.formattedPrice
                                                priceMicrosById[productDetailsListItem.productId + "_" + offer.basePlanId] =
                                                    phase.priceAmountMicros
                                                Log.d(
                                                    "iappppp",
                                                    "offerId ${productDetailsListItem.productId}_${offer.basePlanId} with price ${phase.formattedPrice}"
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // A details query reporting ownership is treated like a completed purchase.
                    BillingResponseCode.ITEM_ALREADY_OWNED -> {
                        grantPremium()
                        Analytics
                            .logEvent("iap_purchase_done")
                    }

                    else -> {
                        // Other failures are logged to analytics and leave the existing maps
                        // unchanged.
                        reportBillingError(billingResult.responseCode)
                        Log.d("iappppp", "queryProductDetailsAsync $billingResult")
                    }
                }
            }
        )
    }

    /**
     * The empty check comes first, so an empty list calls revokePremium whatever the response
     * code; with purchases present only OK or ITEM_ALREADY_OWNED change anything.
     */
    private fun queryPurchases(productType: String) {
        val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()
        billingClient?.queryPurchasesAsync(
            params,
            { billingResult, purchases ->
                when {
                    purchases.isEmpty() -> revokePremium()
                    billingResult.responseCode == BillingResponseCode.OK ->
                        for (purchase in purchases) {
                            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                if (productType == ProductType.INAPP) {
                                    // When several one-time purchases exist, the last one in the
                                    // list wins.
                                    pendingPurchaseToken = purchase.purchaseToken
                                }
                                if (!purchase.isAcknowledged) {
                                    acknowledgePurchase(purchase)
                                }
                                grantPremium()
                            } else {
                                // A pending purchase in the list calls revokePremium, which has no
                                // effect if premium was already granted in this refresh.
                                revokePremium()
                            }
                        }
                    billingResult.responseCode == BillingResponseCode.ITEM_ALREADY_OWNED -> grantPremium()
                }
            }
        )
    }

    /**
     * Grants premium directly without any billing query.
     */
    fun confirmPremium() {
        grantPremium()
    }

    fun restartConnection(context: Context) {
        // Cancels a retry still waiting so it cannot run on the new client.
        mainHandler.removeCallbacks(retryRunnable)
        reconnectAttempts = 0
        rebuildAndConnect(context)
    }

    fun rebuildAndConnect(context: Context) {
        appContext = context
        // This client delivers purchase-flow results to purchasesUpdatedListener; appContext is
        // updated for toasts and price storage.
        billingClient =
            BillingClient.newBuilder(context).setListener(purchasesUpdatedListener).enablePendingPurchases().build()
        connect()
    }

    fun refreshPurchases() {
        // Does nothing while not connected, leaving premium state as it was.
        if (isConnected) {
            // Resetting first lets either query's grant hold and lets empty results revoke when
            // neither query finds a purchase.
            premiumActive.set(false)
            queryPurchases(ProductType.SUBS)
            queryPurchases(ProductType.INAPP)
        }
    }

    fun consumePendingPurchase() {
        if (pendingPurchaseToken != null) {
            // Consumes the stored token asynchronously and ignores the result.
            consumePurchase(pendingPurchaseToken!!)
        }
    }

    fun showYearlySubsOffer(activity: Activity) {
        // Logs the event only when a flow was launched for the yearly base plan.
        if (purchaseOffer(activity, subsProductId, YEARLY_PLAN_ID)) {
            Analytics.logEvent("on_iap_subs_year")
        }
    }

    fun showMonthlySubsOffer(activity: Activity) {
        if (purchaseOffer(activity, subsProductId, MONTHLY_PLAN_ID)) {
            Analytics.logEvent("on_iap_offer_subs_month")
        }
    }

    fun showLastMonthOffer(activity: Activity) {
        // Uses the constant subscription id, not subsProductId; both give the same product unless
        // that field is changed.
        if (purchaseOffer(activity, SUBS_PRODUCT_ID, MONTHLY_PLAN_ID)) {
            Analytics.logEvent("on_iap_offer_last_offer_month")
        }
    }

    fun showLastYearSaleOffer(activity: Activity) {
        if (purchaseOffer(activity, SUBS_PRODUCT_ID, YEARLY_SALE_PLAN_ID)) {
            Analytics.logEvent("on_iap_offer_last_offer_year")
        }
    }

    /**
     * Returns true once the flow is launched, not when the purchase finishes; the outcome arrives
     * in purchasesUpdatedListener.
     */
    private fun purchaseProduct(activity: Activity, productId: String): Boolean {
        if (productDetailsById.containsKey(productId)) {
            launchBillingFlow(activity, productDetailsById[productId] ?: return false)
            return true
        }
        if (appContext != null) {
            Toast.makeText(
                appContext,
                appContext!!.getString(R.string.product_not_found),
                Toast.LENGTH_SHORT
            )
                .show()
        }
        // Restarting reloads product details, so a later tap can succeed once they arrive.
        restartConnection(activity.applicationContext)
        return false
    }

    /**
     * For subscriptionId "monthly", a "monthly" offer with an offerId is launched if one exists;
     * otherwise the plain "monthly" base plan is launched.
     */
    private fun purchaseOffer(activity: Activity, productId: String, subscriptionId: String): Boolean {
        if (!productDetailsById.containsKey(productId)) {
            if (appContext != null) {
                Toast.makeText(
                    appContext,
                    appContext!!.getString(R.string.product_not_found),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
            restartConnection(activity.applicationContext)
            return false
        }
        val details = productDetailsById[productId] ?: return false
        details.subscriptionOfferDetails?.let { offers ->
            // Prefer a special offer on the plan, then the plain base plan
            for (offer in offers) {
                if (subscriptionId == offer.basePlanId) {
                    if (offer.offerId != null) {
                        launchBillingFlow(activity, details, offer.offerToken)
                        return true
                    }
                }
            }
            for (offer in offers) {
                if (subscriptionId == offer.basePlanId) {
                    launchBillingFlow(activity, details, offer.offerToken)
                    return true
                }
            }
        }
        // Reached when no offer matches the plan or the product has no subscription offers; no
        // toast is shown and no reconnect happens in that case.
        return false
    }

    /**
     * Subscriptions need the offer token of the chosen offer; one-time products are launched
     * without one.
     */
    private fun launchBillingFlow(activity: Activity, productDetails: ProductDetails, offerToken: String? = null) {
        val paramsList =
            offerToken?.let {
                listOf(
                    BillingFlowParams.ProductDetailsParams
                        .newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(it)
                        .build()
                )
            }
                ?: listOf(
                    BillingFlowParams.ProductDetailsParams
                        .newBuilder()
                        .setProductDetails(productDetails)
                        .build()
                )
        billingClient?.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(paramsList).build())
    }

    fun addListener(purchaseListener: PurchaseListener?) {
        // Null and duplicate listeners are ignored; each stays registered until removeListener is
        // called.
        if (purchaseListener != null && !listeners.contains(purchaseListener)) {
            listeners.add(purchaseListener)
        }
    }

    fun acknowledgePurchase(purchase: Purchase) {
        val params =
            AcknowledgePurchaseParams
                .newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
        // The acknowledgement result is ignored; an unacknowledged purchase is retried on the next
        // queryPurchases or purchase update.
        billingClient?.acknowledgePurchase(
            params,
            { }
        )
    }

    fun consumePurchase(purchaseToken: String) {
        val params = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()
        val listener = ConsumeResponseListener { _, _ -> }
        billingClient?.consumeAsync(params, listener)
    }

    /**
     * A live price is also saved, so later calls without details still show it; e.g. key
     * "com.package.iap.vip_subs.v2_yearly" is stored as "iap_com.package.iap.vip_subs.v2_yearly".
     */
    private fun getPriceOrFallback(key: String, fallback: String): String {
        val price = priceByProductId[key]
        if (price != null) {
            savePrice(key, price)
            return price
        }
        val storedPrice = readStoredPrice(key)
        if (storedPrice != null) {
            return storedPrice
        }
        return fallback
    }

    private fun savePrice(key: String, value: String) {
        PremiumAds.putString(appContext, "iap_$key", value)
    }

    private fun readStoredPrice(key: String): String? {
        return PremiumAds.getString(appContext, "iap_$key")
    }

    /**
     * Reports only the last state set; a client that dropped without calling back still reads as
     * connected.
     */
    val isConnected: Boolean
        get() =
            connectionState.get() == STATE_CONNECTED

    val isSpecialOfferActive: Boolean
        get() =
            specialOfferActive.get()

    /**
     * Uses the monthly base plan price, or the stored price, or the fixed fallback.
     */
    val monthlyPrice: String
        get() =
            getPriceOrFallback("${subsProductId}_$MONTHLY_PLAN_ID", "$2.99")

    /**
     * Reads the same key as monthlyPrice, so the two differ only while neither a live nor a stored
     * price exists.
     */
    val monthlySalePrice: String
        get() =
            getPriceOrFallback("${subsProductId}_$MONTHLY_PLAN_ID", "$15.99")

    val yearlyPrice: String
        get() =
            getPriceOrFallback("${subsProductId}_$YEARLY_PLAN_ID", "$29.99")

    val yearlyMonthlyPrice: String
        get() {
            // Yearly price in micros divided by 12; e.g. 29_990_000 gives 2_499_166, formatted as
            // 2.50 in CURRENCY.
            val value = priceMicrosById["${subsProductId}_$YEARLY_PLAN_ID"]
            if (value != null) {
                return formatPrice(value / 12, CURRENCY, "$2.50")
            }
            return "$2.50"
        }

    val yearlySaleMonthlyPrice: String
        get() {
            // Same per-month split for the yearly sale plan; without a loaded price the fixed
            // fallback is returned.
            val value = priceMicrosById["${subsProductId}_$YEARLY_SALE_PLAN_ID"]
            if (value != null) {
                return formatPrice(value / 12, CURRENCY, "$1.50")
            }
            return "$1.50"
        }

    /**
     * Turns micros into a currency string, returning the fallback when the currency code is
     * unknown or formatting throws.
     */
    private fun formatPrice(value: Long, currencyCode: String, fallback: String): String {
        var result: String
        return try {
            // The locale comes from treating the currency code as a language tag, while the
            // currency symbol comes from Currency.getInstance.
            val formatter = NumberFormat.getCurrencyInstance(Locale.forLanguageTag(currencyCode))
            formatter.currency = Currency.getInstance(currencyCode)
            // Prices arrive in micros
            val amount = value.toDouble() / 1000000
            // Amounts under 1000 keep two decimals, e.g. 2_499_166 micros gives 2.50; larger
            // amounts are rounded to whole units, e.g. 1_500_400_000 micros gives 1,500.
            if (amount < 1000.0) {
                formatter.minimumFractionDigits = 2
                formatter.maximumFractionDigits = 2
            } else {
                formatter.minimumFractionDigits = 0
                formatter.maximumFractionDigits = 0
            }
            result = formatter.format(amount)
            result
        } catch (ignored: Exception) {
            result = fallback
            result
        }
    }

    /**
     * INSTANCE is created once, when InstanceHolder is first accessed through instance.
     */
    object InstanceHolder {
        val INSTANCE = BillingManager()
    }
}
