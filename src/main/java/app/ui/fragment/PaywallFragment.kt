/*
 * Ties each paywall to BillingManager only while it is started: the listener is added in onStart
 * and removed in onStop, so a purchase reported while the screen is stopped never reaches it.
 */
package app.ui.fragment

import androidx.fragment.app.Fragment
import com.soltara.calculatorvault.activity.PremiumActivity
import iap.BillingManager

/**
 * What the three paywalls (PremiumFragment, PremiumV2Fragment, LastOfferFragment) share: close/back
 * finishes PremiumActivity or pops the overlay in MainActivity, and a purchase that BillingManager
 * reports closes the paywall.
 */
abstract class PaywallFragment : Fragment(), BillingManager.PurchaseListener {
    override fun onStart() {
        super.onStart()
        BillingManager.instance.addListener(this)
    }

    override fun onStop() {
        BillingManager.instance.removeListener(this)
        super.onStop()
    }

    /** A purchase went through: the paywall has done its job. */
    override fun onPremiumGranted() {
        // Posting runs the close on the main thread after the callback returns; isAdded skips it
        // if the fragment was removed meanwhile, and with no view nothing happens.
        view?.post { if (isAdded) handleBackPressed() }
    }

    fun handleBackPressed() {
        val activity = activity ?: return
        if (activity is PremiumActivity) activity.finish() else activity.supportFragmentManager.popBackStack()
    }

    companion object {
        const val ARG_FROM = "from"
    }
}
