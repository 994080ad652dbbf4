// Stand-in for Google Mobile Ads' com.google.android.gms.ads.nativead.MediaView: the media area of a native ad
// layout. No ad is served, so it stays empty.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Lacks the real MediaView's setMediaContent and setImageScaleType.
 */
public class MediaView extends FrameLayout {
    public MediaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
