// Stand-in for the maker's ad library (com.btbapps.core.FullScreenAdTracker): remembers when a full-screen ad was last
// shown, for the ad interval.
package com.btbapps.core

import android.os.SystemClock

object FullScreenAdTracker {
    /** elapsedRealtime of the last full-screen ad, or 0 when none was shown. */
    @Volatile
    private var lastShownAt: Long = 0L

    @JvmStatic
    fun recordFullScreenAd() {
        lastShownAt = SystemClock.elapsedRealtime()
    }

    /** True while the interval since the last full-screen ad has not passed. */
    @JvmStatic
    fun isWithinInterval(intervalMs: Long): Boolean =
        lastShownAt != 0L && SystemClock.elapsedRealtime() - lastShownAt < intervalMs
}
