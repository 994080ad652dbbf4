// Part of the Google Mobile Ads stand-in: this build serves no ads, so every load answers through its
// failure callback, posted to the main looper as the SDK does.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class NoAds {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private NoAds() {
    }

    public static LoadAdError noFill() {
        return LoadAdError.noFill();
    }

    public static void post(Runnable failure) {
        MAIN.post(failure);
    }
}
