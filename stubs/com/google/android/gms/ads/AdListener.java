// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdListener: ad lifecycle events, all no-ops by default.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(@NonNull LoadAdError error) {
    }

    public void onAdClosed() {
    }
}
