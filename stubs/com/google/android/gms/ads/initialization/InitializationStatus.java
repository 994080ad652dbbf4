// Stand-in for Google Mobile Ads' com.google.android.gms.ads.initialization.InitializationStatus: the
// result of SDK start-up. This build has no mediation adapters, so it reports nothing.
package com.google.android.gms.ads.initialization;

/**
 * Empty here, unlike the real interface, which has getAdapterStatusMap().
 */
public interface InitializationStatus {
}
