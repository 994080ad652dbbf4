package app.analytics

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.galleryvault.photohide.calculatorvault.R

/**
 * Asks for ad consent and records the answer in ConsentStatusProvider.
 */
object ConsentDialog {
    @JvmStatic
    fun show(activity: FragmentActivity) {
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setMessage(R.string.consent_message)
            .setCancelable(false)
            .setPositiveButton(R.string.consent_agree) { _, _ ->
                ConsentStatusProvider.update(activity, ConsentStatusProvider.OBTAINED)
            }
            .setNegativeButton(R.string.consent_disagree) { _, _ ->
                ConsentStatusProvider.update(activity, ConsentStatusProvider.DENIED)
            }
            .show()
    }
}
