// Stand-in for Google Mobile Ads' com.google.android.gms.ads.initialization.InitializationStatus: the per-adapter
// state after SDK start-up. This build has no mediation adapters, so the map is empty.
package com.google.android.gms.ads.initialization;

import androidx.annotation.NonNull;

import java.util.Map;

public interface InitializationStatus {
    /** Adapter class name to its state description. */
    @NonNull
    Map<String, String> getAdapterStatusMap();
}
