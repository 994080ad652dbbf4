package com.soltara.calculatorvault

import app.analytics.Analytics
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.text.format.DateUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.soltara.calculatorvault.activity.MainActivity
import com.soltara.calculatorvault.activity.PlayVideoActivity
import com.soltara.calculatorvault.activity.PremiumActivity
import com.btbapps.core.BTBApp
import com.btbapps.core.FullScreenAdTracker
import com.galleryvault.photohide.calculatorvault.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.concurrent.atomic.AtomicInteger
import timeutil.TimeUtils

abstract class MyApplicationKT : BTBApp(), Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /** Inner class that holds and manages the app open ad creation and presentation */
    private inner class AppOpenAdManager {

        /** Keeps track of the App Open Ad that is currently loaded. */
         private var appOpenAd: AppOpenAd? = null
         private var isLoading = false

        /** Keeps track of if an App Open Ad is currently showing. */
         var isShowing = false

        /** Keeps track of the time an App Open Ad was loaded. */
         private var loadTimeMillis = 0L

        /** Check if ad was loaded within the last n hours. */
         fun wasLoadedWithin(numHours: Long): Boolean {
            // loadTimeMillis starts at 0, so before any ad has loaded the difference is the whole
            // clock value and this returns false.
            val dateDifference: Long = TimeUtils.currentTimeMillis() - this.loadTimeMillis
            return dateDifference < (DateUtils.HOUR_IN_MILLIS * numHours)
        }

        /** Check if ad exists and can be shown. */
        fun isAdAvailable(): Boolean {
            val isPremium = MyApplication.isPremium()
            // An ad loaded more than 4 hours ago counts as unavailable, which lets loadAd replace
            // it with a fresh one.
            return !isPremium && appOpenAd != null && wasLoadedWithin(4)
        }

        /**
         * Load an ad.
         *
         * @param context the context to load and show the ad.
         */
        fun loadAd(context: Context) {
            // Do not load ad if there is an unused ad or one is already loading.
            if (MyApplication.isPremium()) {
                return
            }
            // Stops a second request while one is in flight, and keeps a still-valid ad from being
            // replaced.
            if (isLoading || isAdAvailable()) {
                return
            }
            // Set before the request starts, so calls arriving before the callback fires return at
            // the check above.
            isLoading = true
            
            val request = AdRequest.Builder().build()
            AppOpenAd.load(
                context,
                getString(R.string.ad_app_open_id),
                request,
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: AppOpenAd) {
                        appOpenAd = ad
                        isLoading = false
                        loadTimeMillis = TimeUtils.currentTimeMillis()
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {

                        // A failure only clears the flag. No retry is scheduled here; the next
                        // loadAd or showAd call tries again.
                        isLoading = false
                    }
                }
            )
        }

        /**
         * Shows the ad if one is available, without a completion callback.
         *
         * @param activity the activity that shows the app open ad
         */
        fun showAdIfAvailable(activity: Activity) {
            showAd(activity, NoOpAdCompleteListener())
        }

        /**
         * Shows the ad if one isn't already showing.
         *
         * @param activity the activity that shows the app open ad
         * @param onShowAdCompleteListener the listener to be notified when an app open ad is complete
         */
        fun showAd(activity: Activity, onShowAdCompleteListener: OnShowAdCompleteListener) {
            // If the app open ad is already showing, do not show the ad again.
            if (MyApplication.isPremium()) {
                return
            }
            if (isShowing) {
                return
            }

            // If the app open ad is not available yet, invoke the callback then load the ad.
            if (!isAdAvailable()) {
                // The listener is called even when nothing is shown, so callers waiting on it
                // always get a completion.
                onShowAdCompleteListener.onAdComplete()
                loadAd(activity)
                return
            }

            // The callback is attached before show() so that dismiss and failure events reach it.
            // On both paths the ad is dropped and a new load begins.
            appOpenAd?.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        // Set the reference to null so isAdAvailable() returns false
                        appOpenAd = null
                        isShowing = false

                        onShowAdCompleteListener.onAdComplete()
                        loadAd(activity)
                        FullScreenAdTracker.recordFullScreenAd()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        // Called when fullscreen content failed to show.
                        // Set the reference to null so isAdAvailable() returns false
                        appOpenAd = null
                        isShowing = false

                        onShowAdCompleteListener.onAdComplete()
                        loadAd(activity)
                        Analytics.logEvent("open_ad_show_failed")
                    }

                    override fun onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        FullScreenAdTracker.recordFullScreenAd()
                    }
                }
            // Set before show(). While it is true, onActivityStarted leaves currentActivity
            // unchanged and repeated showAd calls return early.
            isShowing = true
            appOpenAd?.show(activity)
        }
        
        /** Listener that does nothing when the ad is complete */
        inner class NoOpAdCompleteListener : OnShowAdCompleteListener {
            override fun onAdComplete() {
                // No-op
            }
        }
    }

    /** Inteface definition for a callback to be invoked when an app open ad is complete */
    interface OnShowAdCompleteListener {
        fun onAdComplete()
    }

    private var appOpenAdManager: AppOpenAdManager? = null
    private var currentActivity: Activity? = null

    override fun onCreate() {
        super.onCreate()
        // Activity callbacks are registered before the process observer, so currentActivity is
        // tracked by the first foreground event.
        this.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        appOpenAdManager = AppOpenAdManager()
        // Preloads at startup, so an ad may be ready by the first return to the foreground.
        appOpenAdManager?.loadAd(applicationContext)
    }

    companion object {
        const val STATE_IDLE: Int = 0
        const val STATE_FOREGROUND: Int = 1
        @JvmStatic
        var appOpenAdState: AtomicInteger = AtomicInteger(STATE_IDLE)
    }
    /**
     * ProcessLifecycleOwner sends ON_START when the app as a whole comes to the foreground, not
     * for each activity start.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        // Any exception here is printed and swallowed, so a failure in a fragment refresh never
        // stops the foreground transition.
        try {
            val activity = currentActivity

            // Call functions based on the current activity
            if (activity is MainActivity) {
                activity.showCalculatorLock()
            }

            if (activity is PlayVideoActivity) {
                activity.showCalculatorLock()
            }

            if (activity is PremiumActivity) {
                activity.showCalculatorLock()
            }
            // The fragment refreshes above run for premium users too; only the ad step is skipped
            // for them.
            if (MyApplication.isPremium()) {
                return
            }
            // Show the ad if needed
            if (appOpenAdState.get() == STATE_FOREGROUND) {
                activity?.let {
                    appOpenAdManager?.showAdIfAvailable(it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getAppOpenAdId(): Int {
        return R.string.ad_app_open_id
    }

    override fun getBannerAdId(): Int {
        return R.string.admob_banner_id
    }

    override fun getFullScreenAdId(): Int {
        return R.string.admod_full
    }

    override fun getNativeAdId(): Int {
        return R.string.ad_native_id
    }

    override fun getRewardedAdId(): Int {
        return R.string.ad_rewarded_id
    }

    override fun getAdAppId(): String {
        return "YOUR_AD_APP_ID"
    }

    override fun isTestAdsEnabled(): Boolean {
        return false
    }

    override fun isConsentRequired(): Boolean {
        return false
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {
        // Activities started while an app open ad is showing are not recorded, so currentActivity
        // keeps the app's own screen.
        if (appOpenAdManager?.isShowing != true) {
            currentActivity = activity
        }

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity === activity) currentActivity = null
    }

    /** Shows the app open ad. */
    fun showAppOpenAd(activity: Activity, onShowAdCompleteListener: OnShowAdCompleteListener) {
        appOpenAdManager?.showAd(activity, onShowAdCompleteListener)
    }
}
