/*
 * Stores a premium flag and free-form strings in a private preferences file and shows interstitial
 * ads. Every top-level call delegates to one shared PrefsHelper. A null context reads as not
 * premium or null and turns writes into no-ops. The interstitial calls pass
 * MyApplication.isPremium() rather than the flag stored here, and only the listener variant can
 * open a remove-ads dialog after the ad closes.
 */
package app.util

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.dialog.RemoveAdsDialog
import com.btbapps.core.AdsManager
import com.soltara.calculatorvault.MyApplication
import com.google.android.gms.ads.AdListener

object PremiumAds {
    /**
     * This preferences file is separate from the one AppIconPrefs uses, so the two sets of keys
     * never collide.
     */
    const val PREFS_NAME: String = "GALLERY_VAULT"
    const val KEY_HAS_PREMIUM: String = "KEY_HAS_PREMIUM"

    @JvmField
    val helper = PrefsHelper()

    @JvmStatic
    fun isPremium(context: Context?): Boolean {
        return helper.isPremium(context)
    }

    @JvmStatic
    fun showAdWithDialog(activity: FragmentActivity?) {
        helper.showInterstitialWithListener(activity)
    }

    @JvmStatic
    fun showAd(activity: FragmentActivity?) {
        helper.showInterstitial(activity)
    }

    @JvmStatic
    fun checkPremium(context: Context?): Boolean = helper.isPremium(context)

    @JvmStatic
    fun setPremium(context: Context?, isPremium: Boolean) = helper.setPremium(context, isPremium)

    @JvmStatic
    fun putString(context: Context?, key: String, value: String) = helper.putStringValue(context, key, value)

    @JvmStatic
    fun getString(context: Context?, key: String): String? = helper.getStringValue(context, key)

    class PrefsHelper {
        fun getStringValue(context: Context?, key: String): String? {
            val prefs = context?.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            return prefs?.getString(key, null)
        }

        fun isPremium(context: Context?): Boolean {
            val prefs = context?.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            // The elvis operator turns a null context into false.
            return prefs?.getBoolean(KEY_HAS_PREMIUM, false) ?: false
        }

        fun putStringValue(context: Context?, key: String, value: String) {
            val prefs = context?.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            prefs?.edit()?.putString(key, value)?.apply()
        }

        fun setPremium(context: Context?, isPremium: Boolean) {
            val prefs = context?.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            prefs?.edit()?.putBoolean(KEY_HAS_PREMIUM, isPremium)?.apply()
        }

        fun showInterstitialWithListener(activity: FragmentActivity?) {
            val adCloseListener = InterstitialListener(activity)
            // The listener lets onAdClosed offer the remove-ads dialog. showInterstitial passes
            // null, so it never shows the dialog.
            AdsManager.showInterstitial(activity, "unknown", adCloseListener, MyApplication.isPremium())
        }

        fun showInterstitial(activity: FragmentActivity?) {
            AdsManager.showInterstitial(activity, "unknown", null, MyApplication.isPremium())
        }

        class InterstitialListener(private val activity: FragmentActivity?) : AdListener() {
            /**
             * Set only by onAdLoaded, so it stays false if AdsManager never reports a load to this
             * listener.
             */
            var isAdLoaded = false

            override fun onAdLoaded() {
                isAdLoaded = true
            }

            override fun onAdClosed() {
                // Needs a loaded ad and removeAdsDialogCount below 3, plus an even millisecond
                // clock, so it fires about half the time. Each dialog raises removeAdsDialogCount,
                // so at most three are shown.
                if (isAdLoaded && MyApplication.removeAdsDialogCount < 3 && System.currentTimeMillis() % 2 == 0L) {
                    // With a null activity, nothing is shown and the counter is not incremented,
                    // so the attempt does not use up one of the three allowed dialogs.
                    activity?.let {
                        RemoveAdsDialog().show(it.supportFragmentManager, "RemoveAdsDialog")
                        MyApplication.removeAdsDialogCount++
                    }
                }
            }
        }
    }
}
