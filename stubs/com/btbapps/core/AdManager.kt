// Stand-in for the maker's ad library (com.btbapps.core.AdManager): rewarded ads. No ad is served: the reward
// callback gets a RewardAd that was not earned, then the content callback hears the failure to show (main looper).
package com.btbapps.core

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.NoAds

object AdManager {
    @JvmStatic
    fun showRewardAd(activity: Activity, callback: FullScreenContentCallback, onReward: (RewardAd) -> Unit) {
        NoAds.post {
            onReward(RewardAd())
            callback.onAdFailedToShowFullScreenContent(
                AdError(AdRequest.ERROR_CODE_NO_FILL, "No rewarded ad available.")
            )
        }
    }
}
