// Stand-in for the maker's ad library (com.btbapps.core.CoreManager): counts ads the user reported.
package com.btbapps.core

object CoreManager {
    @Volatile
    var reportedAdCount: Int = 0
        private set

    @JvmStatic
    fun onAdReported() {
        reportedAdCount++
    }
}
