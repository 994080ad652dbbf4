/*
 * Shows the message given to newInstance with OK and Cancel buttons and a native ad. OK runs the
 * confirm action and then dismisses, and Cancel only dismisses.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.SelectAllDialogBinding
import app.util.NativeAdUtils

class SelectAllDialog : BaseBindingDialog<SelectAllDialogBinding>() {
    /**
     * Empty until newInstance sets it, so a dialog built directly shows blank text.
     */
    private var message: String = ""
    private var confirmAction: (() -> Unit)? = null

    companion object {
        @JvmStatic
        fun newInstance(message: String, confirmAction: (() -> Unit)?): SelectAllDialog {
            return SelectAllDialog().apply {
                this.message = message
                this.confirmAction = confirmAction
            }
        }
    }

    override fun setupViews() {
        // Ad loading needs the host activity and is skipped when the fragment is detached.
        activity?.let { NativeAdUtils.helper.loadNativeAd(it, binding.layoutAds, binding.shimmerFrame, binding.adView.adView, false) }
        binding.tvMessage.text = message
        binding.btnOk.setOnClickListener(this::onConfirmClick)
        binding.btnCancel.setOnClickListener(this::onCancelClick)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SelectAllDialogBinding {
        return SelectAllDialogBinding.inflate(inflater, container,false)
    }

    /**
     * A null action makes OK a plain close.
     */
    private fun onConfirmClick(view: View) {
        confirmAction?.invoke()
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }
}
