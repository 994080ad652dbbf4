// Stand-in for Google Mobile Ads' com.google.android.gms.ads.nativead.NativeAdView: the root of a native ad layout,
// which registers its asset views and the ad shown in them.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NativeAdView extends FrameLayout {
    private NativeAd nativeAd;
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View imageView;
    private MediaView mediaView;

    public NativeAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the ad here; the real NativeAdView registers it with the asset views to record
     * impressions and clicks.
     */
    public void setNativeAd(@NonNull NativeAd ad) {
        this.nativeAd = ad;
    }

    public void setHeadlineView(@Nullable View view) {
        this.headlineView = view;
    }

    @Nullable
    public View getHeadlineView() {
        return headlineView;
    }

    public void setBodyView(@Nullable View view) {
        this.bodyView = view;
    }

    @Nullable
    public View getBodyView() {
        return bodyView;
    }

    public void setCallToActionView(@Nullable View view) {
        this.callToActionView = view;
    }

    @Nullable
    public View getCallToActionView() {
        return callToActionView;
    }

    public void setImageView(@Nullable View view) {
        this.imageView = view;
    }

    public void setMediaView(@Nullable MediaView view) {
        this.mediaView = view;
    }

    @Nullable
    public MediaView getMediaView() {
        return mediaView;
    }

}
