/*
 * Onboarding pager that shows intro pages and then opens MainActivity. Premium users see three
 * pages. Everyone else sees four, with an extra entry flagged true at position 2 and a native ad
 * on the first page. The page-change callback adjusts the ad, the button, the indicator and the
 * button label for each position. The Continue button stays invisible for a remote-configured
 * delay. Its click handler either advances the pager or leaves for MainActivity and then shows an
 * ad. The consent dialog or form is shown once the view is set up.
 */
package app.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.adapters.IntroPagerAdapter
import app.analytics.Analytics
import app.analytics.ConsentDialog
import app.analytics.ConsentManager
import app.analytics.ConsentStatusProvider
import app.model.IntroItem
import app.ui.binding.IntroFragmentBinding
import app.util.AppPreferences
import app.util.NativeAdUtils
import app.util.PremiumAds
import app.util.RemoteConfig
import com.soltara.calculatorvault.MyApplication
import com.soltara.calculatorvault.activity.MainActivity
import com.galleryvault.photohide.calculatorvault.R

class IntroFragment : Fragment() {

    private lateinit var binding: IntroFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = IntroFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (MyApplication.isPremium()) {
            binding.layoutAds.visibility = View.GONE
        } else {
            activity?.let {
                NativeAdUtils.helper.loadNativeAdWithId(
                    it, binding.layoutAds, binding.shimmerFrame, binding.layoutNativeAd.adView, true, getString(
                        R.string.ad_native_intro_id
                    )
                )
            }
        }
        // Non-premium users get an extra page after the second one
        val introList = if (MyApplication.isPremium()) {
            arrayListOf(
                IntroItem(R.string.intro_1_fix, R.drawable.img_intro_1),
                IntroItem(R.string.intro_2_fix, R.drawable.img_intro_2),
                IntroItem(R.string.intro_3, R.drawable.img_intro_3)
            )
        } else {
            arrayListOf(
                IntroItem(R.string.intro_1_fix, R.drawable.img_intro_1),
                IntroItem(R.string.intro_2_fix, R.drawable.img_intro_2),
                IntroItem(R.string.intro_2_fix, R.drawable.img_intro_2, true),
                IntroItem(R.string.intro_3, R.drawable.img_intro_3)
            )
        }

        binding.viewPager.adapter = IntroPagerAdapter(this, introList)
        binding.indicator.attachViewPager(binding.viewPager)
        // Swiping is off, so pages change only through setCurrentItem calls.
        binding.viewPager.isUserInputEnabled = false
        // Keeps every page alive; for example, four pages give a limit of 3.
        binding.viewPager.offscreenPageLimit = introList.size - 1

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                Analytics.logEvent("on_screen_intro_tab_$position")
                if (position == 0) {
                    if (!MyApplication.isPremium()) binding.layoutAds.visibility = View.VISIBLE
                } else {
                    // Position 2 is the extra non-premium page, where the button and indicator are
                    // hidden. The public advanceToNextPage and openMainAndFinish let callers
                    // outside this fragment move on from there.
                    if (position == 2 && !MyApplication.isPremium()) {
                        binding.btnContinue.visibility = View.GONE
                        binding.indicator.visibility = View.GONE
                    } else {
                        binding.btnContinue.visibility = View.VISIBLE
                        binding.indicator.visibility = View.VISIBLE
                    }
                    binding.layoutAds.visibility = View.GONE
                }
                // Compares against the real list size: position 2 for premium users, position 3
                // otherwise.
                if (position == introList.size - 1) {
                    binding.btnContinue.setText(R.string.txt_continue)
                } else {
                    binding.btnContinue.setText(R.string.next)
                }
            }
        })
        // Only the first showing walks through every page; later ones jump to the last page
        if (AppPreferences.isFirstTimeShowIntro(context)) {
            AppPreferences.setFirstTimeShowIntro(context, false)
        } else {
            // Posted so the jump runs after the pager has attached its adapter and laid out.
            binding.viewPager.post { scrollToLastPage(introList) }
        }

        hideButtonThenShowDelayed()

        binding.btnContinue.setOnClickListener { v -> onNextClick(v) }

        if (activity != null) {
            // Shows the dialog when consent is required; otherwise the form is handed to
            // ConsentManager.
            if (ConsentStatusProvider.isConsentRequired()) {
                ConsentDialog.show(requireActivity())
            } else {
                ConsentManager.showConsentForm(requireActivity())
            }
        }

        Analytics.logEvent("on_screen_intro")
    }

    fun hideButtonThenShowDelayed() {
        binding.btnContinue.visibility = View.INVISIBLE
        // The no-argument Handler uses the current thread's looper. The delay is read in
        // milliseconds.
        Handler().postDelayed({ showButtonAfterDelay() }, RemoteConfig.delayedShowNextBtn)
    }

    private fun showButtonAfterDelay() {
        // Skips showing the button if the fragment has no activity by then.
        activity?.runOnUiThread { showNextButton() }
    }

    private fun showNextButton() {
        binding.btnContinue.visibility = View.VISIBLE
    }

    private fun scrollToLastPage(introList: ArrayList<IntroItem>) {
        binding.viewPager.setCurrentItem(introList.size - 1)
    }

    fun advanceToNextPage() {
        binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1)
    }

    fun openMainAndFinish() {
        startActivity(Intent(context, MainActivity::class.java))
        activity?.finish()
    }

    private fun onNextClick(view: View?) {
        // PAGE_COUNT is fixed at 3 whatever the list size. Premium: positions 0 and 1 advance, and
        // 2 opens Main. Non-premium: 0 and 1 advance, and 3 opens Main.
        if (binding.viewPager.currentItem < PAGE_COUNT - 1) {
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1)
        } else {
            activity?.let {
                openMainAndFinish()
                // Uses the activity captured before finish, so the ad is shown after MainActivity
                // starts.
                PremiumAds.showAd(it)
            }
        }
    }

    companion object {
        const val PAGE_COUNT: Int = 3
    }
}
