// Stand-in for AppLovin's privacy settings (com.applovin:applovin-sdk, not on Maven Central).
// Only the members the app calls; each call just records the user's choice.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {
    static Boolean hasUserConsent;
    static Boolean doNotSell;
    static Boolean isAgeRestrictedUser;

    public static void setHasUserConsent(boolean hasUserConsent, Context context) {
        AppLovinPrivacySettings.hasUserConsent = hasUserConsent;
    }

    public static void setDoNotSell(boolean doNotSell, Context context) {
        AppLovinPrivacySettings.doNotSell = doNotSell;
    }

    public static void setIsAgeRestrictedUser(boolean isAgeRestrictedUser, Context context) {
        AppLovinPrivacySettings.isAgeRestrictedUser = isAgeRestrictedUser;
    }
}
