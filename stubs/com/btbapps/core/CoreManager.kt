// Stand-in for the maker's ad library (com.btbapps.core.CoreManager): counts ads the user reported.
package com.btbapps.core

object CoreManager {
    @Volatile
    private var reportedAdCount: Int = 0

    @JvmStatic
    fun onAdReported() {
        reportedAdCount++
    }
}
