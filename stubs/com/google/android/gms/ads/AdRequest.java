// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdRequest: an ad request with no targeting.
// This build serves no ads; a request only carries the moment it was built.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private final long builtAtMillis;

    private AdRequest(Builder builder) {
        this.builtAtMillis = System.currentTimeMillis();
    }

    public long getBuiltAtMillis() {
        return builtAtMillis;
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
