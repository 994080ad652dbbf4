// Stand-in for Google Mobile Ads' com.google.android.gms.ads.nativead.NativeAd. No ad is served, so no instance is
// ever handed out; the type exists for the app's native-ad callbacks and populate helpers.
package com.google.android.gms.ads.nativead;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Offers fewer assets than the real NativeAd, which also has getIcon and getMediaContent.
 */
public abstract class NativeAd {
    @Nullable
    public abstract String getHeadline();

    @Nullable
    public abstract String getBody();

    @Nullable
    public abstract String getCallToAction();

    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(@NonNull NativeAd nativeAd);
    }
}
