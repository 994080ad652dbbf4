package app.ads

/**
 * Why a loaded full-screen ad could not be shown (GMA error code and message).
 */
data class AdReport(val code: Int, val message: String)
