/*
 * Shows a full-screen native ad on a background colour passed to newInstance, with a close button
 * that moves the parent pager to its next page. initViews chooses the ad unit, may show a loading
 * hint, and then asks NativeAdManager to load the ad. The success and failure callbacks both
 * reveal the close button and hide the loading view, so the button appears whether the load works
 * or not. showLoadingHint must be set before initViews runs, and scheduleShowLayout can reveal the
 * button after a delay without waiting for the load.
 */
package app.ui.fragment

import app.ads.NativeAdHelper as NativeAdManager
import app.analytics.Analytics
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import app.ui.base.BaseBindingFragment
import com.galleryvault.photohide.calculatorvault.R
import com.google.android.gms.ads.nativead.NativeAd
import app.ui.binding.FullNativeAdV2Binding

class NativeAdFragment : BaseBindingFragment<FullNativeAdV2Binding>() {
    /**
     * Read only in initViews: when true, the close button starts invisible and the loading text is
     * replaced until a load callback or scheduleShowLayout shows the button.
     */
    var showLoadingHint = false

    /**
     * Set only through newInstance; a fragment built any other way keeps white.
     */
    private var backgroundColorRes: Int = R.color.white
    private var adUnitId = ""

    companion object {
        fun newInstance(@ColorRes backgroundColorRes: Int): Fragment = NativeAdFragment().apply {
            this.backgroundColorRes = backgroundColorRes
        }
    }

    /**
     * Only an IntroFragment or PhotoViewFragment parent is advanced; under any other parent the
     * click is only logged.
     */
    private fun onCloseClick(view: View) {
        val parent = parentFragment
        if (parent is IntroFragment) {
            parent.advanceToNextPage()
        } else if (parent is PhotoViewFragment) {
            parent.showNextPage()
        }
        Analytics.tracker.logEvent("full_native_v2_click_close")
    }

    private fun showAdLayout() {
        // Guards the post from scheduleShowLayout, which may run a second after the fragment was
        // removed.
        if (isAdded) {
            binding.closeAd.visibility = View.VISIBLE
        }
    }

    override fun initViews() {
        binding.root.setBackgroundColor(
            resources.getColor(backgroundColorRes, null)
        )
        if (TextUtils.isEmpty(adUnitId)) {
            adUnitId = getString(R.string.admob_full_native_id_v2)
        }

        if (showLoadingHint) {
            binding.closeAd.visibility = View.INVISIBLE
            binding.tvLoading.text = "Device is being ready..."
        }

        NativeAdManager.load(
            activity,
            adUnitId,
            callback = { ads: NativeAd ->
                if (isAdded) {
                    // The view change is posted and checks isAdded again, because the fragment may
                    // be removed between the callback and the post running.
                    mainHandler.post {
                        if (isAdded) {
                            binding.closeAd.visibility = View.VISIBLE
                            binding.loadingView.visibility = View.GONE
                        }
                    }
                    NativeAdManager.helper.populateNativeAd(ads, binding.nativeAdView, true)
                    Analytics.tracker.logEvent("full_native_v2_show")
                }
            },
            callbackFailed = {
                if (isAdded) {
                    binding.closeAd.visibility = View.VISIBLE
                    binding.loadingView.visibility = View.GONE
                    Analytics.tracker.logEvent("full_native_v2_load_failed")
                }
            }
        )
        try {
            binding.nativeAdView.setImageView(binding.ivAd)
        } catch (e: Exception) {
        }
        binding.closeAd.setOnClickListener(View.OnClickListener { onCloseClick(it) })
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FullNativeAdV2Binding {
        return FullNativeAdV2Binding.inflate(inflater, container, false)
    }

    fun scheduleShowLayout() {
        mainHandler.postDelayed({ showAdLayout() }, 1000)
    }
}
