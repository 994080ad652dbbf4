package app.consent

import android.content.Context
import com.applovin.sdk.AppLovinPrivacySettings
import com.ironsource.mediationsdk.IronSource
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.unity3d.ads.metadata.MetaData
import app.analytics.ConsentStatusProvider

object PrivacyConsent {

    /**
     * Applies the stored consent status to the ad SDKs
     */
    fun initAll(context: Context) {
        // One stored consent value is read once and passed to each SDK.
        val hasConsent = ConsentStatusProvider.isConsentGiven()

        setMintegralConsent(context, hasConsent)
        setIronSourceConsent(hasConsent)
        setAppLovinConsent(context, hasConsent)
        setUnityGdprConsent(context, hasConsent)
    }

    /**
     * Set Mintegral consent. Default: true
     */
    fun setMintegralConsent(context: Context, hasConsent: Boolean = true) {
        // Mintegral takes consent as an int: 1 for given, 0 for denied.
        MBridgeSDKFactory.getMBridgeSDK().setConsentStatus(
            context,
            if (hasConsent) 1 else 0
        )
    }

    /**
     * Enable or disable Do Not Track parameter for Mintegral. Default: false
     */
    fun setMintegralDoNotTrack(context: Context, doNotTrack: Boolean = false) {
        MBridgeSDKFactory.getMBridgeSDK().setDoNotTrackStatus(doNotTrack)
    }

    /**
     * Enable or disable Do Not Sell for IronSource. Default: true
     */
    fun setIronSourceDoNotSell(doNotSell: Boolean = true) {
        // IronSource metadata takes string values, so the flag is sent as "true" or "false".
        if (doNotSell) {
            IronSource.setMetaData("do_not_sell", "true")
        } else {
            IronSource.setMetaData("do_not_sell", "false")
        }
    }

    /**
     * Set Unity Ads GDPR consent. Default: true
     */
    fun setUnityGdprConsent(context: Context, hasConsent: Boolean = true) {
        // Only a granted consent is written; false leaves Unity's stored metadata as it was.
        if (hasConsent) {
            val metaData = MetaData(context)
            metaData["gdpr.consent"] = true
            // Values set on MetaData take effect only after commit.
            metaData.commit()
        }
    }

    /**
     * Set AppLovin consent. Default: true
     */
    fun setAppLovinConsent(context: Context, hasConsent: Boolean = true) {
        AppLovinPrivacySettings.setHasUserConsent(hasConsent, context)
    }

    /**
     * Set AppLovin Do Not Sell. Default: true
     */
    fun setAppLovinDoNotSell(context: Context, doNotSell: Boolean = true) {
        AppLovinPrivacySettings.setDoNotSell(doNotSell, context)
    }

    /**
     * Set IronSource consent. Default: true
     */
    fun setIronSourceConsent(hasConsent: Boolean = true) {
        IronSource.setConsent(hasConsent)
    }

    /**
     * Set the user as age-restricted.
     */
    fun setAppLovinAgeRestricted(context: Context) {
        // This only ever sets the flag to true; nothing here clears it.
        AppLovinPrivacySettings.setIsAgeRestrictedUser(true, context)
    }

    /**
     * No-op placeholder
     */
    fun setPlaceholder(hasConsent: Boolean = true) {
        // No-op placeholder
    }
}
