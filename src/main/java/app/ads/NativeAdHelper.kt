package app.ads

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.galleryvault.photohide.calculatorvault.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.soltara.calculatorvault.MyApplication

/**
 * Loads Google Mobile Ads native ads and binds them into a NativeAdView. Premium users get no
 * request: loads report failure at once and views are left hidden.
 */
object NativeAdHelper {
    /** Kotlin callers also reach these members as `helper`. */
    @JvmStatic
    val helper: NativeAdHelper
        get() = this

    /** Loads one native ad; exactly one of the callbacks runs. */
    @JvmStatic
    fun load(activity: Activity?, adUnitId: String, callback: (NativeAd) -> Unit, callbackFailed: () -> Unit) {
        if (activity == null || MyApplication.isPremium()) {
            callbackFailed()
            return
        }
        AdLoader.Builder(activity, adUnitId)
            .forNativeAd { ad ->
                // The activity may have gone, or premium been bought, while the ad loaded.
                if (activity.isDestroyed || MyApplication.isPremium()) {
                    ad.destroy()
                    callbackFailed()
                } else {
                    callback(ad)
                }
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    callbackFailed()
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    @JvmStatic
    fun loadAd(activity: Activity?, adUnitId: String, callback: (NativeAd) -> Unit, callbackFailed: () -> Unit) =
        load(activity, adUnitId, callback, callbackFailed)

    /** Fills adView from R.string.ad_native_id; the view stays hidden unless an ad arrives. */
    @JvmStatic
    @JvmOverloads
    fun loadAd(context: Context?, adView: NativeAdView, isCompact: Boolean = false) {
        adView.visibility = View.GONE
        val activity = context as? Activity ?: return
        if (MyApplication.isPremium()) return
        load(activity, activity.getString(R.string.ad_native_id), { ad ->
            populateNativeAd(ad, adView, isCompact)
            adView.visibility = View.VISIBLE
        }, {})
    }

    @JvmStatic
    fun populateNativeAd(activity: Activity, ad: NativeAd, adView: NativeAdView, isCompact: Boolean) =
        populateNativeAd(ad, adView, isCompact)

    /**
     * Binds the ad's assets into the views with the standard ad_* ids that the layout holds.
     * A compact layout leaves out the media view.
     */
    @JvmStatic
    fun populateNativeAd(ad: NativeAd, adView: NativeAdView, isCompact: Boolean) {
        adView.findViewById<TextView>(R.id.ad_headline)?.let {
            it.text = ad.headline
            adView.headlineView = it
        }
        adView.findViewById<TextView>(R.id.ad_body)?.let {
            it.text = ad.body
            it.visibility = if (ad.body == null) View.INVISIBLE else View.VISIBLE
            adView.bodyView = it
        }
        adView.findViewById<Button>(R.id.ad_call_to_action)?.let {
            it.text = ad.callToAction
            it.visibility = if (ad.callToAction == null) View.INVISIBLE else View.VISIBLE
            adView.callToActionView = it
        }
        adView.findViewById<MediaView>(R.id.ad_media)?.let {
            if (isCompact) {
                it.visibility = View.GONE
            } else {
                adView.mediaView = it
            }
        }
        adView.setNativeAd(ad)
    }

    /** The adapters' ad rows; a null ad (none preloaded) leaves the row hidden. */
    @JvmStatic
    fun showNativeAd(ad: NativeAd?, adView: NativeAdView, isGrid: Boolean, isCompact: Boolean) {
        if (ad == null || MyApplication.isPremium()) {
            adView.visibility = View.GONE
            return
        }
        populateNativeAd(ad, adView, isCompact || isGrid)
        adView.visibility = View.VISIBLE
    }

    /** The adapters' preloaded ad: none is preloaded, so there is none to give. */
    @JvmStatic
    fun getNativeAd(context: Context?): NativeAd? = null
}
