/*
 * Asks the user to confirm a deletion. newInstance stores the message and the action, and
 * setupViews shows the message, starts a native ad load and wires the buttons. OK runs the action
 * before closing, while Cancel only closes.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.DeleteDialogBinding
import app.util.NativeAdUtils

class DeleteDialog : BaseBindingDialog<DeleteDialogBinding>() {
    private var message: String = ""
    /**
     * Null by default, so OK then just dismisses; newInstance is the only code that sets it.
     */
    private var confirmAction: (() -> Unit)? = null

    companion object {
        @JvmStatic
        fun newInstance(msg: String, confirmAction: (() -> Unit)?): DeleteDialog {
            return DeleteDialog().apply {
                this.message = msg
                this.confirmAction = confirmAction
            }
        }
    }

    override fun setupViews() {
        // The ad load is skipped when the fragment has no activity.
        activity?.let { NativeAdUtils.helper.loadNativeAd(it, binding.layoutAds, binding.shimmerFrame, binding.adView.adView, false) }
        binding.tvMessage.text = message
        binding.btnOk.setOnClickListener(this::onDeleteClick)
        binding.btnCancel.setOnClickListener(this::onCancelClick)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DeleteDialogBinding {
        return DeleteDialogBinding.inflate(inflater, container,false)
    }

    private fun onDeleteClick(view: View) {
        confirmAction?.invoke()
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }
}
