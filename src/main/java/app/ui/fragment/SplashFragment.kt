/*
 * Splash screen that loads a full-screen ad and a banner, then leaves exactly once, either to the
 * intro or to MainActivity. onViewCreated resets shared application state, writes ad ids and
 * remote-config values into AdConfig, starts the full-screen load and arms an 8-second timeout on
 * the main-thread handler. Navigation can be triggered by the timeout, the ad closing, an ad
 * report, or a load while premium or without a manager. The first caller wins through
 * navigationState, and every later call does nothing.
 */
package app.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.ads.AdManager
import app.ads.AdReport
import app.analytics.Analytics
import app.util.AppPreferences
import app.util.RemoteConfig
import com.soltara.calculatorvault.MyApplication
import com.soltara.calculatorvault.MyApplicationKT
import com.soltara.calculatorvault.activity.MainActivity
import com.btbapps.core.AdConfig
import com.btbapps.core.CoreManager
import com.galleryvault.photohide.calculatorvault.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import java.util.concurrent.atomic.AtomicInteger

class SplashFragment : Fragment(), AdManager.AdListener {
    private var adContainer: FrameLayout? = null

    private val handler = Handler(Looper.getMainLooper())
    private val timeoutRunnable = Runnable { navigateNext() }
    /**
     * Moves only from 0 to 1 and never back, so each fragment instance navigates at most once.
     */
    private val navigationState = AtomicInteger(0) // 0: none, 1: navigating

    /**
     * The timeout is not removed here; when it fires later, navigateNext finds the state already
     * at 1 and returns.
     */
    override fun onAdReported(adManager: AdManager?, adReport: AdReport) {
        navigateNext()
        CoreManager.onAdReported()
    }

    override fun onAdClosed(adManager: AdManager?) {
        handler.removeCallbacks(timeoutRunnable)
        navigateNext()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resets the counter and the app-open ad state kept on the application objects, so each
        // splash starts from idle.
        MyApplication.removeAdsDialogCount = 0
        MyApplicationKT.appOpenAdState.set(MyApplicationKT.STATE_IDLE)
        configureAdIds()
        fetchRemoteConfig()

        // Load full screen ad first
        AdManager.load(context, this, MyApplication.isPremium())

        // Timeout in case ad takes too long
        handler.postDelayed(timeoutRunnable, 8000L)

        // Load the banner ad in the adViewContainer
        loadBannerAd(view)

        Analytics.logEvent("on_screen_splash")
    }

    override fun onAdLoaded(adManager: AdManager?) {
        // After this point, navigation for a shown ad depends on onAdClosed or onAdReported, since
        // the timeout no longer runs.
        handler.removeCallbacks(timeoutRunnable)
        if (navigationState.get() == 0) {
            // Premium users, or a callback with no manager, skip the ad and move on directly.
            if (!MyApplication.isPremium() && adManager != null) {
                adManager.show(activity)
            } else {
                navigateNext()
            }
        }
    }

    fun loadBannerAd(view: View) {
        if (MyApplication.isPremium()) return
        adContainer = view.findViewById(R.id.adViewContainer)
        val context = getActivity()
        val adView: AdView? = if (context != null) AdView(context) else null
        adView?.setAdUnitId(getString(R.string.admob_banner_id_at_splash))
        // LARGE_BANNER sets the slot size that the layout container has to fit.
        adView?.setAdSize(AdSize.LARGE_BANNER)
        adContainer?.removeAllViews()
        adContainer?.addView(adView)
        val adRequest = AdRequest.Builder().build()
        adView?.loadAd(adRequest)
    }

    /**
     * Destroys the AdView that loadBannerAd put as the container's first child, before the view
     * hierarchy goes away.
     */
    override fun onDestroyView() {
        (adContainer?.getChildAt(0) as? AdView)?.destroy()
        super.onDestroyView()
    }

    fun configureAdIds() {
        val context = getActivity()
        // Ad ids and SDK initialization are only set while an activity is attached, because
        // initialize needs it as the context.
        if (context != null) {
            AdConfig.Companion.getConfig().bannerAdId = R.string.admob_banner_id
            AdConfig.Companion.getConfig().fullScreenAdId = R.string.admod_full
            AdConfig.Companion.getConfig().nativeAdId = R.string.ad_native_id
            AdConfig.Companion.getConfig().appOpenAdId = R.string.ad_app_open_id
            AdConfig.Companion.getConfig().rewardedAdId = R.string.ad_rewarded_id
            val sdkKey =
                "YOUR_SDK_KEY"
            AdConfig.Companion.initialize(context, false, "YOUR_APP_ID", false, {}, sdkKey)
        }
    }

    fun navigateNext() {
        // A detached fragment has no fragment manager or context to navigate with, so a late
        // timeout or ad callback is ignored.
        if (!isAdded) return
        // The atomic compare-and-set lets only the first of the competing callers pass; for
        // example, if the timeout fires first, a later onAdClosed finds 1 and returns.
        if (navigationState.compareAndSet(0, 1)) {
            val password = AppPreferences.getPassword(
                context
            )
            // With no stored password, the intro (IntroFragment) replaces the splash in the same activity.
            // Otherwise MainActivity starts and this activity finishes.
            if (password == null) {
                activity?.supportFragmentManager
                    ?.beginTransaction()
                    ?.replace(R.id.main_container, IntroFragment())
                    ?.commit()
            } else {
                startActivity(Intent(context, MainActivity::class.java))
                activity?.finish()
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_splash, container, false)
    }

    /**
     * Runs as the callback from initRemoteConfig and copies the interval and collapsible-banner
     * settings from RemoteConfig into the shared AdConfig.
     */
    private fun applyRemoteConfig(){
        AdConfig.Companion.getConfig().adInterval = RemoteConfig.adInterval
        AdConfig.Companion.getConfig().forceAdInterval = RemoteConfig.forceAdInterval
        AdConfig.Companion.getConfig().extraAdInterval = RemoteConfig.extraAdInterval
        AdConfig.Companion.getConfig().useCollapsibleBanner =
            RemoteConfig.isUseCollapsibleBanner
    }

    fun fetchRemoteConfig() {
        // Passes the bundled XML defaults, so values exist before a fetch, together with
        // applyRemoteConfig to run once the config is ready.
        AdConfig.Companion.initRemoteConfig(this@SplashFragment.activity, R.xml.remote_config_defaults,
            ::applyRemoteConfig
        )
    }
}
