/*
 * Drives native ad slots: each loader hides the whole container for premium users, and otherwise
 * shows it with a shimmer placeholder and asks NativeAdHelper to load an ad. On success,
 * populateNativeAd stops the shimmer, fills the NativeAdView and reveals it. On failure, only the
 * shimmer is stopped and hidden, so the container itself stays visible. The three loaders differ
 * in where the ad unit id comes from and in which placeholder views they reset or reveal.
 */
package app.util

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.NativeAdHelper
import com.soltara.calculatorvault.MyApplication
import com.facebook.shimmer.ShimmerFrameLayout
import com.galleryvault.photohide.calculatorvault.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

object NativeAdUtils {
    @JvmField
    val helper = NativeAdLoader()

    class NativeAdLoader {
        fun loadNativeAd(
            activity: Activity?,
            layoutAds: ConstraintLayout,
            shimmerFrameLayout: ShimmerFrameLayout,
            layoutNativeAds: NativeAdView,
            isCompact: Boolean
        ) {
            // A null activity returns before any view is touched, so the container keeps whatever
            // visibility it had.
            if (activity == null) return

            // The premium check runs before any loading, so premium users never trigger an ad
            // request.
            if (MyApplication.isPremium()) {
                layoutAds.visibility = View.GONE
                return
            }

            layoutAds.visibility = View.VISIBLE
            shimmerFrameLayout.startShimmer()

            // The ad unit id is read from a string resource, unlike loadNativeAdWithId, which
            // takes it from the caller.
            val nativeAdUnit = activity.getString(R.string.ad_native_id)

            NativeAdHelper.loadAd(activity, nativeAdUnit, { ad: NativeAd ->
                populateNativeAd(activity, shimmerFrameLayout, layoutNativeAds, ad, isCompact)
            }, {
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
            })
        }

        fun loadNativeAdWithId(
            activity: Activity?,
            layoutAds: ConstraintLayout,
            shimmerFrameLayout: ShimmerFrameLayout,
            layoutNativeAds: NativeAdView,
            isCompact: Boolean,
            idNativeAds: String
        ) {
            if (activity == null) return

            if (MyApplication.isPremium()) {
                layoutAds.visibility = View.GONE
                return
            }

            layoutAds.visibility = View.VISIBLE
            // Unlike the other loaders, this one first hides the ad view and shows the shimmer, so
            // a repeated call on the same layout starts again from the placeholder state.
            layoutNativeAds.visibility = View.GONE
            shimmerFrameLayout.visibility = View.VISIBLE
            shimmerFrameLayout.startShimmer()

            NativeAdHelper.loadAd(activity, idNativeAds, { ad: NativeAd ->
                populateNativeAd(activity, shimmerFrameLayout, layoutNativeAds, ad, isCompact)
            }, {
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
            })
        }

        fun loadNativeAdWithImage(
            activity: Activity?,
            layoutAds: ConstraintLayout,
            shimmerFrameLayout: ShimmerFrameLayout,
            layoutNativeAds: NativeAdView,
            isCompact: Boolean,
            imgDialog: ImageView
        ) {
            if (activity == null) return

            if (MyApplication.isPremium()) {
                layoutAds.visibility = View.GONE
                return
            }

            layoutAds.visibility = View.VISIBLE
            shimmerFrameLayout.startShimmer()

            val nativeAdUnit = activity.getString(R.string.ad_native_id)

            NativeAdHelper.loadAd(activity, nativeAdUnit, { ad: NativeAd ->
                populateNativeAd(activity, shimmerFrameLayout, layoutNativeAds, ad, isCompact)
            }, {
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
                // On failure, the caller's image is revealed in place of the missing ad.
                imgDialog.visibility = View.VISIBLE
            })
        }

        fun populateNativeAd(
            activity: Activity,
            shimmerFrameLayout: ShimmerFrameLayout,
            layoutNativeAds: NativeAdView,
            ad: NativeAd,
            isCompact: Boolean
        ) {
            // The shimmer is hidden before the populated ad view is shown, so the two never appear
            // together.
            shimmerFrameLayout.stopShimmer()
            shimmerFrameLayout.visibility = View.GONE
            NativeAdHelper.populateNativeAd(activity, ad, layoutNativeAds, isCompact)
            layoutNativeAds.visibility = View.VISIBLE
        }
    }
}
