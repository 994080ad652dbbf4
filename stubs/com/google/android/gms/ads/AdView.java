// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdView: a banner container.
// No ad is served: loadAd leaves the view empty and reports the failure to the AdListener.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(@NonNull Context context) {
        super(context);
    }

    public AdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(@NonNull String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(@NonNull AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(@Nullable AdListener listener) {
        this.adListener = listener;
    }

    public void loadAd(@NonNull AdRequest request) {
        removeAllViews();
        final LoadAdError error = NoAds.noFill();
        NoAds.post(() -> {
            if (adListener != null) adListener.onAdFailedToLoad(error);
        });
    }
}
