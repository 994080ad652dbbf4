// Stand-in for the maker's ad library (com.btbapps.core.AdsManager): interstitials. Premium users get nothing; for
// others no ad is served, so the listener hears onAdFailedToLoad (on the main looper) and nothing is shown.
package com.btbapps.core

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.NoAds

object AdsManager {
    @JvmStatic
    fun showInterstitial(activity: FragmentActivity?, placement: String, listener: AdListener?, isPremium: Boolean) {
        if (isPremium || activity == null) return
        if (FullScreenAdTracker.isWithinInterval(AdConfig.getConfig().adInterval)) return
        val error = NoAds.noFill()
        NoAds.post { listener?.onAdFailedToLoad(error) }
    }
}
