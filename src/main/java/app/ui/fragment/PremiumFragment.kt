/*
 * Builds the plan list from BillingManager's current prices and sends each buy button to one
 * BillingManager offer call. The plan chosen in the list is held in selectedType, which the
 * PlanAdapter callback updates, and buy maps that type to the matching offer. Listener
 * registration and closing come from PaywallFragment, and the from argument only tags the
 * analytics event.
 */
package app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.PlanAdapter
import app.analytics.Analytics
import app.ui.binding.PremiumBinding
import app.util.PlanItem
import app.util.PlanItem.PlanType
import iap.BillingManager

/**
 * Paywall "A" (fragment_premium): a list of plans (yearly, monthly, lifetime) with their prices;
 * "VIP" buys the chosen plan, "free trial" the yearly subscription. Buying goes through
 * BillingManager, which grants premium only for a real purchase. Close/back leaves the paywall:
 * it finishes PremiumActivity, or pops the overlay in MainActivity.
 */
class PremiumFragment : PaywallFragment() {
    private lateinit var binding: PremiumBinding
    /**
     * Yearly until the user picks another row, so VIP without a tap buys the yearly plan.
     */
    private var selectedType: PlanType = PlanType.YEARLY

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PremiumBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Prices are read once, when the view is created.
        val billing = BillingManager.instance
        val plans = arrayListOf(
            PlanItem(PlanType.YEARLY, billing.yearlyPrice),
            PlanItem(PlanType.MONTHLY, billing.monthlyPrice),
            PlanItem(PlanType.LIFETIME, billing.lifetimePrice)
        )
        binding.rvVipPlan.layoutManager = LinearLayoutManager(context)
        binding.rvVipPlan.adapter = PlanAdapter(plans) { selectedType = it }
        binding.btnVip.setOnClickListener { buy(selectedType) }
        // The free-trial button ignores the list selection.
        binding.btnFreeTrial.setOnClickListener { buy(PlanType.YEARLY) }
        binding.btnClose.setOnClickListener { handleBackPressed() }
        Analytics.logEvent("on_screen_premium_" + (arguments?.getString(ARG_FROM) ?: "vip"))
    }

    private fun buy(type: PlanType) {
        // Nothing happens if the fragment is detached.
        val activity = activity ?: return
        // The else branch covers YEARLY and any other PlanType value.
        when (type) {
            PlanType.MONTHLY -> BillingManager.instance.showMonthlySubsOffer(activity)
            PlanType.LIFETIME -> BillingManager.instance.showLifetimeOffer(activity)
            else -> BillingManager.instance.showYearlySubsOffer(activity)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(from: String): PremiumFragment = PremiumFragment().apply {
            arguments = Bundle().apply { putString(ARG_FROM, from) }
        }
    }
}
