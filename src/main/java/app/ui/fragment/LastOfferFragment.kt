/*
 * Sets up the last-offer screen once its view exists: the loading overlay starts hidden, the sale
 * price text is filled from BillingManager, and the two buttons are wired. Purchase listening and
 * the close behaviour come from PaywallFragment.
 */
package app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.Analytics
import app.ui.binding.FragmentLastOfferBinding
import iap.BillingManager

/**
 * The "last offer" paywall (fragment_last_offer), shown on leaving the vault while a special offer
 * is active: the yearly sale plan, bought through BillingManager.showLastYearSaleOffer.
 * Close/back leaves it: it finishes PremiumActivity, or pops the overlay in MainActivity.
 */
class LastOfferFragment : PaywallFragment() {
    private lateinit var binding: FragmentLastOfferBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLastOfferBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.layoutLoading.visibility = View.GONE
        // The price is read once here; nothing in this class updates it later.
        binding.textThen.text = BillingManager.instance.yearlySalePrice
        binding.buttonStartFreeTrial.setOnClickListener {
            // With no attached activity the tap does nothing.
            activity?.let { BillingManager.instance.showLastYearSaleOffer(it) }
        }
        binding.buttonClose.setOnClickListener { handleBackPressed() }
        // For example newInstance("settings") logs on_screen_last_offer_settings; with no argument
        // the suffix is vip.
        Analytics.logEvent("on_screen_last_offer_" + (arguments?.getString(ARG_FROM) ?: "vip"))
    }

    companion object {
        @JvmStatic
        fun newInstance(from: String): LastOfferFragment = LastOfferFragment().apply {
            arguments = Bundle().apply { putString(ARG_FROM, from) }
        }
    }
}
