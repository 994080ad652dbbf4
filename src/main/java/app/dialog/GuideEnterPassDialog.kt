package app.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.DialogGuideEnterPassBinding

/**
 * How to open the vault: type the password on the calculator and press "=". OK only dismisses,
 * and nothing is reported back to the caller.
 */
class GuideEnterPassDialog : BaseBindingDialog<DialogGuideEnterPassBinding>() {
    override fun setupViews() {
        binding.btnOk.setOnClickListener(this::onCloseClick)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogGuideEnterPassBinding {
        return DialogGuideEnterPassBinding.inflate(inflater, container,false)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }
}
