// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdLoader (native ad loads, for the app's native wrappers).
// No ad is served: loadAd reports onAdFailedToLoad to the AdListener (on the main looper); the native listener is never called.
package com.google.android.gms.ads;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoader {
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        this.adListener = builder.adListener;
    }

    public void loadAd(@NonNull AdRequest request) {
        final LoadAdError error = NoAds.noFill();
        NoAds.post(() -> {
            if (adListener != null) adListener.onAdFailedToLoad(error);
        });
    }

    public static final class Builder {
        private AdListener adListener;

        /**
         * Ignores context and unit id, which the SDK loads from.
         */
        public Builder(@NonNull Context context, @NonNull String adUnitId) {
        }

        /**
         * Drops the listener; the SDK keeps it for loaded native ads.
         */
        @NonNull
        public Builder forNativeAd(@NonNull NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        @NonNull
        public Builder withAdListener(@NonNull AdListener listener) {
            this.adListener = listener;
            return this;
        }

        @NonNull
        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
