/*
 * Exit-confirmation screen that shows either a plain exit icon or a native ad above two buttons.
 * The updatePage override picks the icon for premium users and otherwise asks NativeAdUtils to
 * fill the ad views. It then wires the buttons, calls onPageUpdated and logs the screen event.
 * Exit finishes the host activity, while Stay pops the back stack and returns to the previous
 * screen.
 */
package app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.Analytics
import app.ui.base.BaseFragment
import app.ui.binding.ExitAppFragmentBinding
import app.util.NativeAdUtils
import com.soltara.calculatorvault.MyApplication
import com.galleryvault.photohide.calculatorvault.R

class ExitAppFragment : BaseFragment() {
    private lateinit var binding : ExitAppFragmentBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ExitAppFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Shows the same icon-only layout as the premium branch of updatePage, with the ad container
     * hidden.
     */
    override fun showAdPlaceholder() {
        binding.exitIcon.visibility=View.VISIBLE
        binding.adsLayout.visibility=View.GONE
    }

    override fun updatePage() {
        if (MyApplication.isPremium()) {
            binding.exitIcon.visibility = View.VISIBLE
            binding.adsLayout.visibility = View.GONE
        } else {
            activity?.let {
                NativeAdUtils.helper.loadNativeAdWithId(
                    it, binding.adsLayout,
                    binding.shimmerLayout, binding.adView.rootLayout, true, getString(R.string.native_exit_id)
                )
            }
        }
        binding.exitButton.setOnClickListener {onExitClick(it) }
        binding.stayButton.setOnClickListener {onStayClick(it) }

        onPageUpdated()
        Analytics.logEvent("on_screen_exit_app")
    }

    private fun onExitClick(v: View?) {
        activity?.finish()
    }

    private fun onStayClick(v: View?) {
        // Pops only the top back-stack entry, so the screen the user came from shows again.
        activity?.supportFragmentManager?.popBackStack()
    }
}
