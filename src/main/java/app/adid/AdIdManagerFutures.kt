/*
 * Exposes the ad-id lookup as a Guava ListenableFuture for callers that cannot call suspending
 * functions. getInstance asks AdIdManager.obtain for a manager and wraps it in Api33Ext4JavaImpl,
 * or returns null when none is available. getAdIdAsync then runs the suspending getAdId off the
 * main thread and adapts the resulting Deferred into a future.
 */
package app.adid

import android.content.Context
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresPermission
import androidx.privacysandbox.ads.adservices.adid.AdId
import androidx.privacysandbox.ads.adservices.adid.AdIdManager
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.guava.asListenableFuture

abstract class AdIdManagerFutures {
    @RequiresPermission("android.permission.ACCESS_ADSERVICES_AD_ID")
    abstract fun getAdIdAsync(): ListenableFuture<AdId>

    internal class Api33Ext4JavaImpl(private val adIdManager: AdIdManager) : AdIdManagerFutures() {
        @DoNotInline
        @RequiresPermission("android.permission.ACCESS_ADSERVICES_AD_ID")
        override fun getAdIdAsync(): ListenableFuture<AdId> {
            // Each call builds a new scope on the Default dispatcher with no parent job, so the
            // lookup is not bound to any lifecycle; cancelling the returned future cancels the
            // Deferred behind it.
            return CoroutineScope(Dispatchers.Default).async {
                adIdManager.getAdId()
            }.asListenableFuture()
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): AdIdManagerFutures? {
            val adIdManager = AdIdManager.obtain(context)
            if (adIdManager != null) {
                return Api33Ext4JavaImpl(adIdManager)
            }
            return null
        }
    }
}
