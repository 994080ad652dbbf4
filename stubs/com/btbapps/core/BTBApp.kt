// Stand-in for the maker's ad library (com.btbapps.core.BTBApp): the Application base whose subclass names the ad unit
// ids. On start it copies them into AdConfig. No ad is ever served in this build.
package com.btbapps.core

import android.app.Application

open class BTBApp : Application() {

    override fun onCreate() {
        super.onCreate()
        val config = AdConfig.getConfig()
        config.appOpenAdId = getAppOpenAdId()
        config.bannerAdId = getBannerAdId()
        config.fullScreenAdId = getFullScreenAdId()
        config.nativeAdId = getNativeAdId()
        config.rewardedAdId = getRewardedAdId()
    }

    open fun getAppOpenAdId(): Int = 0

    open fun getBannerAdId(): Int = 0

    open fun getFullScreenAdId(): Int = 0

    open fun getNativeAdId(): Int = 0

    open fun getRewardedAdId(): Int = 0

    open fun getAdAppId(): String = ""

    open fun isTestAdsEnabled(): Boolean = false

    open fun isConsentRequired(): Boolean = false
}
