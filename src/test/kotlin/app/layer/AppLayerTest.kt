/*
 * Checks the billing and ad layers without any screens. BillingManager's connect grants or revokes
 * the premium flags in PremiumAds and MyApplication according to the purchases recorded in the
 * BillingClient test hooks, and the ad wrappers answer premium users at once without loading
 * anything. connectBilling() idles the main looper so the connection's callbacks run before the
 * asserts. reset() clears the hooks and the premium flag between tests.
 */
package app.layer

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.AdManager
import app.ads.AdReport
import app.ads.NativeAdHelper
import app.util.NativeAdUtils
import app.util.PremiumAds
import com.android.billingclient.api.BillingClient
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAdView
import com.soltara.calculatorvault.MyApplication
import iap.BillingManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLayerTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun reset() {
        BillingClient.testReset()
        MyApplication.setPremium(false)
    }

    /**
     * Uses a new manager rather than the singleton, so its connect runs inside this test against
     * the current hooks.
     */
    private fun connectBilling(): BillingManager {
        val manager = BillingManager()
        manager.rebuildAndConnect(app)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return manager
    }

    @Test
    fun billingWithNoPurchaseStaysUnpaidAndRevokesStalePremium() {
        // The premium flags set beforehand are cleared because the connect reports no purchase.
        PremiumAds.setPremium(app, true)
        MyApplication.setPremium(true)
        connectBilling()
        assertFalse(PremiumAds.isPremium(app))
        assertFalse(MyApplication.isPremium())
    }

    @Test
    fun billingGrantsPremiumForAReportedPurchase() {
        BillingClient.testRecordPurchase(BillingManager.LIFETIME_PRODUCT_ID, "inapp")
        connectBilling()
        assertTrue(PremiumAds.isPremium(app))
        assertTrue(MyApplication.isPremium())
    }

    @Test
    fun adWrappersAnswerPremiumUsersWithoutLoading() {
        MyApplication.setPremium(true)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        val answers = ArrayList<AdManager?>()
        AdManager.load(activity, object : AdManager.AdListener {
            override fun onAdLoaded(adManager: AdManager?) { answers.add(adManager) }
            override fun onAdClosed(adManager: AdManager?) {}
            override fun onAdReported(adManager: AdManager?, adReport: AdReport) {}
        }, true)
        // A premium user gets exactly one onAdLoaded call, with a null manager, before load
        // returns.
        assertEquals(listOf<AdManager?>(null), answers)

        var failed = 0
        // The success callback throws, so the test passes only if the failure path runs, and runs
        // just once.
        NativeAdHelper.load(activity, "unit", { throw AssertionError("no ad for premium") }, { failed++ })
        assertEquals(1, failed)

        val layoutAds = ConstraintLayout(activity).apply { visibility = View.VISIBLE }
        val shimmer = ShimmerFrameLayout(activity)
        // For a premium user the ad layout is hidden and the shimmer is never started.
        NativeAdUtils.helper.loadNativeAd(activity, layoutAds, shimmer, NativeAdView(activity, null), false)
        assertEquals(View.GONE, layoutAds.visibility)
        assertFalse(shimmer.isShimmerStarted)
    }
}
