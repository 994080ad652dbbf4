// Stand-in for Google Mobile Ads' com.google.android.gms.ads.interstitial.InterstitialAd (for the app's interstitial wrappers).
// No ad is served: load() always answers onAdFailedToLoad (on the main looper), so no instance is ever handed out.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.NoAds;

public abstract class InterstitialAd {

    /**
     * Never calls onAdLoaded here, only hands onAdFailedToLoad to NoAds.post; the real load()
     * requests an ad and can deliver one.
     */
    public static void load(@NonNull Context context, @NonNull String adUnitId, @NonNull AdRequest request,
                            @NonNull InterstitialAdLoadCallback loadCallback) {
        final LoadAdError error = NoAds.noFill();
        NoAds.post(() -> loadCallback.onAdFailedToLoad(error));
    }

    public abstract void setFullScreenContentCallback(@Nullable FullScreenContentCallback callback);

    public abstract void show(@NonNull Activity activity);
}
