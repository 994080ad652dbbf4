// Stand-in for Google Mobile Ads' com.google.android.gms.ads.LoadAdError: the error a failed load reports.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, @NonNull String message) {
        super(code, message);
    }

    /** The error every load gets in this build: no ad is served. */
    static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad config.");
    }
}
