package app.dialog

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.DialogUpgradeVipBinding
import com.soltara.calculatorvault.activity.PremiumActivity
import com.galleryvault.photohide.calculatorvault.R

/**
 * "Remove ads" upsell shown after an interstitial closes. Only Upgrade (opens PremiumActivity) and
 * Close are offered; there is no watch-ads choice.
 */
class RemoveAdsDialog : BaseBindingDialog<DialogUpgradeVipBinding>() {

    override fun setupViews() {
        binding.tvBecomeVip.setText(R.string.msg_become_vip)
        binding.btnWatchAds.visibility = View.GONE
        binding.btnUpgradeVip.setOnClickListener(this::onUpgradeClick)
        binding.btnClose.setOnClickListener(this::onCloseClick)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogUpgradeVipBinding {
        return DialogUpgradeVipBinding.inflate(inflater, container, false)
    }

    private fun onUpgradeClick(view: View) {
        startActivity(Intent(context, PremiumActivity::class.java))
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }
}
