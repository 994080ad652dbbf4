/*
 * Confirms leaving. newInstance stores an exit action, and setupViews starts a native ad load and
 * wires the buttons. OK runs the action and then dismisses, and Cancel only dismisses.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ExitDialogBinding
import app.util.NativeAdUtils

class ExitDialog : BaseBindingDialog<ExitDialogBinding>() {
    private var exitAction: (() -> Unit)? = null

    companion object {
        @JvmStatic
        fun newInstance(exitAction: (() -> Unit)?): ExitDialog {
            return ExitDialog().apply {
                this.exitAction = exitAction
            }
        }
    }

    override fun setupViews() {
        activity?.let { NativeAdUtils.helper.loadNativeAd(it, binding.layoutAds, binding.shimmerFrameLayoutTest, binding.adView.adView, false) }
        binding.btnOk.setOnClickListener(this::onExitClick)
        binding.btnCancel.setOnClickListener(this::onCancelClick)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ExitDialogBinding {
        return ExitDialogBinding.inflate(inflater, container,false)
    }

    /**
     * The action runs before dismiss(), while the dialog is still attached; with a null action, OK
     * behaves like Cancel.
     */
    private fun onExitClick(view: View) {
        exitAction?.invoke()
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }
}
