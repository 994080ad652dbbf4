// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdView: a banner container.
// No ad is served: loadAd leaves the view empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public final class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;

    public AdView(@NonNull Context context) {
        super(context);
    }

    /**
     * May be set repeatedly; the SDK throws IllegalStateException on a second call.
     */
    public void setAdUnitId(@NonNull String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(@NonNull AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(@NonNull AdRequest request) {
        removeAllViews();
    }

    public void destroy() {
        removeAllViews();
    }
}
