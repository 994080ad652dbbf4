/*
 * Shows a message with up to three buttons. Watch-ads runs the confirm action, upgrade opens
 * PremiumActivity and close only dismisses; every button dismisses afterwards.
 * RemoteConfig.isForceBuyVip is read once in setupViews. It picks between upgrade-only text with
 * the watch-ads button hidden and text that offers both choices.
 */
package app.dialog

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.DialogUpgradeVipBinding
import app.util.RemoteConfig
import com.soltara.calculatorvault.activity.PremiumActivity
import com.galleryvault.photohide.calculatorvault.R

class VipDialog : BaseBindingDialog<DialogUpgradeVipBinding>() {
    private var message: String = ""
    private var confirmAction: (() -> Unit)? = null

    companion object {
        @JvmStatic
        fun newInstance(msg: String, confirmAction: (() -> Unit)?): VipDialog {
            return VipDialog().apply {
                this.message = msg
                this.confirmAction = confirmAction
            }
        }
    }

    override fun setupViews() {
        // When the flag is true the watch-ads button is GONE, so confirmAction cannot be reached
        // from this dialog.
        if (RemoteConfig.isForceBuyVip) {
            binding.tvBecomeVip.setText(R.string.msg_become_vip)
            binding.btnWatchAds.visibility = View.GONE
        } else {
            binding.tvBecomeVip.setText(R.string.msg_become_vip_or_watch_ads)
        }
        binding.tvMessage.text = message
        binding.btnWatchAds.setOnClickListener(this::onConfirmClick)
        binding.btnUpgradeVip.setOnClickListener(this::onUpgradeClick)
        binding.btnClose.setOnClickListener(this::onCancelClick)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogUpgradeVipBinding {
        return DialogUpgradeVipBinding.inflate(inflater, container,false)
    }

    private fun onConfirmClick(view: View) {
        confirmAction?.invoke()
        dismiss()
    }

    private fun onUpgradeClick(view: View) {
        // Dismissing after starting PremiumActivity keeps this dialog from remaining open when the
        // user comes back.
        startActivity(Intent(context, PremiumActivity::class.java))
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }
}
