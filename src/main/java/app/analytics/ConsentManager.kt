package app.analytics

import androidx.fragment.app.FragmentActivity
import com.btbapps.core.BTBApp

/**
 * Consent form flow: an earlier answer is kept; otherwise the application (BTBApp) says whether
 * consent is required, and only then is the form (ConsentDialog) shown.
 */
object ConsentManager {
    @JvmStatic
    fun showConsentForm(activity: FragmentActivity) {
        val stored = ConsentStatusProvider.load(activity)
        if (stored == ConsentStatusProvider.OBTAINED || stored == ConsentStatusProvider.DENIED) return
        val required = (activity.application as? BTBApp)?.isConsentRequired() ?: false
        if (required) {
            ConsentStatusProvider.update(activity, ConsentStatusProvider.REQUIRED)
            ConsentDialog.show(activity)
        } else {
            ConsentStatusProvider.update(activity, ConsentStatusProvider.NOT_REQUIRED)
        }
    }
}
