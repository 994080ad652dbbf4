/*
 * Keeps one boolean for the chosen plan and mirrors it in two check marks and the selected state
 * of the two plan views. select is the only writer, so the views and the field stay in step; buy
 * reads the field and calls the yearly or monthly offer.
 */
package app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.Analytics
import app.ui.binding.PremiumV2Binding
import iap.BillingManager

/**
 * Paywall "B" (fragment_premium_2): two plans, yearly (first, selected at start) and monthly
 * (second), with their prices; "free trial" buys the selected one through BillingManager.
 * Close/back leaves the paywall: it finishes PremiumActivity, or pops the overlay in MainActivity.
 */
class PremiumV2Fragment : PaywallFragment() {
    private lateinit var binding: PremiumV2Binding
    private var yearlySelected = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PremiumV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val billing = BillingManager.instance
        binding.priceFirst.text = billing.yearlyPrice
        binding.priceSecond.text = billing.monthlyPrice
        binding.planFirst.setOnClickListener { select(true) }
        binding.planSecond.setOnClickListener { select(false) }
        // Called once at start so the check marks and selected states match the field's initial
        // yearly value, whatever the layout defaults are.
        select(true)
        binding.btnFreeTrial.setOnClickListener { buy() }
        binding.btnClose.setOnClickListener { handleBackPressed() }
        Analytics.logEvent("on_screen_premium_v2_" + (arguments?.getString(ARG_FROM) ?: "vip"))
    }

    private fun select(yearly: Boolean) {
        yearlySelected = yearly
        // INVISIBLE rather than GONE keeps each mark's space, so the rows do not shift when the
        // choice changes.
        binding.ivSelectedYearly.visibility = if (yearly) View.VISIBLE else View.INVISIBLE
        binding.ivSelectedMonthly.visibility = if (yearly) View.INVISIBLE else View.VISIBLE
        binding.planFirst.isSelected = yearly
        binding.planSecond.isSelected = !yearly
    }

    private fun buy() {
        // Nothing happens if detached.
        val activity = activity ?: return
        if (yearlySelected) BillingManager.instance.showYearlySubsOffer(activity)
        else BillingManager.instance.showMonthlySubsOffer(activity)
    }
}
