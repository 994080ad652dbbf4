// Stand-in for the maker's ad library (com.btbapps.core.AdConfig): the shared ad settings (unit ids, intervals) and
// SDK start-up. Start-up reports an empty adapter status (no mediation adapters); remote config has no server here,
// so initRemoteConfig only reports completion, and each remote value stays at its caller's default.
package com.btbapps.core

import androidx.annotation.XmlRes
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.initialization.InitializationStatus

class AdConfig {
    var bannerAdId: Int = 0
    var fullScreenAdId: Int = 0
    var nativeAdId: Int = 0
    var appOpenAdId: Int = 0
    var rewardedAdId: Int = 0

    /** Minimum time between two full-screen ads, in ms. */
    var adInterval: Long = 0L
    var forceAdInterval: Long = 0L
    var extraAdInterval: Long = 0L
    var useCollapsibleBanner: Boolean = false

    companion object {
        private val config = AdConfig()

        fun getConfig(): AdConfig = config

        fun initialize(
            activity: FragmentActivity,
            testAdsEnabled: Boolean,
            appId: String,
            consentRequired: Boolean,
            onInitialized: (InitializationStatus) -> Unit,
            sdkKey: String
        ) {
            val status = object : InitializationStatus {}
            activity.runOnUiThread { onInitialized(status) }
        }

        fun initRemoteConfig(activity: FragmentActivity?, @XmlRes defaultsRes: Int, onComplete: () -> Unit) {
            onComplete()
        }
    }
}
