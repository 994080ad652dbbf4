package app.dialog

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import app.ads.NativeAdHelper
import app.ui.binding.ChangingIconDialogBinding

/**
 * "Changing the app icon…" with a native ad; it wires no buttons. It closes by back press or an
 * outside touch, as set in the base class.
 */
class ChangingIconDialog : BaseBindingDialog<ChangingIconDialogBinding>() {
    @RequiresApi(Build.VERSION_CODES.O)
    override fun setupViews() {
        activity?.let { NativeAdHelper.loadAd(it, binding.adView.adView, false) }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ChangingIconDialogBinding {
        return ChangingIconDialogBinding.inflate(inflater, container,false)
    }
}
