package app.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.DialogPasswordInfoBinding

/**
 * Shows the new password once more. Done runs onConfirm (which stores it) and closes; back or a tap
 * outside only closes, and nothing is stored.
 */
class ConfirmPasswordDialog : BaseBindingDialog<DialogPasswordInfoBinding>() {
    private var password: String = ""
    private var onConfirm: (() -> Unit)? = null

    companion object {
        @JvmStatic
        fun newInstance(password: String, onConfirm: (() -> Unit)?): ConfirmPasswordDialog {
            return ConfirmPasswordDialog().apply {
                this.password = password
                this.onConfirm = onConfirm
            }
        }
    }

    override fun setupViews() {
        binding.tvPassword.text = password
        binding.btnDone.setOnClickListener(this::onDoneClick)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogPasswordInfoBinding {
        return DialogPasswordInfoBinding.inflate(inflater, container, false)
    }

    private fun onDoneClick(view: View) {
        onConfirm?.invoke()
        dismiss()
    }
}
