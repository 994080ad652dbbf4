// Stand-in for the Mintegral SDK object (com.mbridge.msdk, not on Maven Central) that
// MBridgeSDKFactory.getMBridgeSDK() returns. Only the members the app calls; choices are recorded.
package com.mbridge.msdk;

import android.content.Context;

public class MBridgeSDK {
    Integer consentStatus;
    Boolean doNotTrack;

    public void setConsentStatus(Context context, int status) {
        consentStatus = status;
    }

    public void setDoNotTrackStatus(boolean doNotTrack) {
        this.doNotTrack = doNotTrack;
    }
}
