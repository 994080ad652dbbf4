/*
 * Asks whether to switch to the given app icon. setupViews shows iconRes and wires the restart and
 * cancel buttons. Restart reports true through callback and dismisses, and cancel dismisses
 * without calling callback at all.
 */
package app.dialog

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import app.ui.binding.ChangeIconDialogBinding
import com.galleryvault.photohide.calculatorvault.R

class IconConfirmDialog : BaseBindingDialog<ChangeIconDialogBinding>() {
    var callback: ((Boolean) -> Unit)? = null

    /**
     * Shown when the dialog is built without newInstance; newInstance replaces it with the
     * caller's icon.
     */
    var iconRes: Int = R.drawable.ic_app_sdow

    companion object {
        /**
         * Fields are set directly on the new instance, and callback only ever receives true from
         * this class.
         */
        fun newInstance(iconRes: Int, callback: (Boolean) -> Unit): IconConfirmDialog {
            return IconConfirmDialog().apply {
                this.callback = callback
                this.iconRes = iconRes
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun setupViews() {
        binding.iconAppChange.setImageResource(iconRes)
        binding.btnRestart.setOnClickListener(this::onYesClick)
        binding.btnCancel.setOnClickListener(this::onNoClick)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ChangeIconDialogBinding {
        return ChangeIconDialogBinding.inflate(inflater, container,false)
    }

    private fun onYesClick(view: View) {
        // When isStateSaved() returns true the click is ignored: no callback, and the dialog stays open.
        if (requireFragmentManager().isStateSaved()) return
        callback?.invoke(true)
        dismiss()
    }

    private fun onNoClick(view: View) {
        // requireFragmentManager throws IllegalStateException if the fragment is not attached.
        if (requireFragmentManager().isStateSaved()) return
        dismiss()
    }
}
