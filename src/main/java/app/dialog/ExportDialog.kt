/*
 * Confirms an export. The action passed to newInstance runs on OK, followed by dismiss, and Cancel
 * only dismisses. setupViews also starts a native ad load when an activity is present.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.DialogExportBinding
import app.util.NativeAdUtils

class ExportDialog : BaseBindingDialog<DialogExportBinding>() {
    private var exportAction: (() -> Unit)? = null

    companion object {
        @JvmStatic
        fun newInstance(exportAction: (() -> Unit)?): ExportDialog {
            return ExportDialog().apply {
                this.exportAction = exportAction
            }
        }
    }

    override fun setupViews() {
        activity?.let { NativeAdUtils.helper.loadNativeAd(it, binding.layoutAds, binding.shimmerFrameLayoutTest, binding.adView.adView, false) }
        binding.btnOk.setOnClickListener(this::onExportClick)
        binding.btnCancel.setOnClickListener(this::onCancelClick)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogExportBinding {
        return DialogExportBinding.inflate(inflater, container,false)
    }

    /**
     * The action is invoked synchronously on the click, so whatever it does on the calling thread
     * finishes before dismiss() is reached.
     */
    private fun onExportClick(view: View) {
        exportAction?.invoke()
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }
}
