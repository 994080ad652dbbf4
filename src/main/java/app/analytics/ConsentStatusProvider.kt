package app.analytics

import android.content.Context

/**
 * The user's ad-consent status (the part of Google's UMP SDK the app uses; that SDK is not in
 * this build). ConsentManager decides whether consent is required, ConsentDialog records the
 * answer, and the status is kept in the "consent" preferences file.
 */
object ConsentStatusProvider {
    const val UNKNOWN = 0
    const val REQUIRED = 1
    const val NOT_REQUIRED = 2
    const val OBTAINED = 3
    const val DENIED = 4

    private const val PREFS_NAME = "consent"
    private const val KEY_STATUS = "consent_status"

    @Volatile
    @JvmStatic
    var status: Int = UNKNOWN
        private set

    /** True while an answer is needed and none has been given. */
    @JvmStatic
    fun isConsentRequired(): Boolean = status == REQUIRED

    /** Consent counts as given when the user agreed or when none is required. */
    @JvmStatic
    fun isConsentGiven(): Boolean = status == OBTAINED || status == NOT_REQUIRED

    @JvmStatic
    fun load(context: Context): Int {
        status = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt(KEY_STATUS, UNKNOWN)
        return status
    }

    @JvmStatic
    fun update(context: Context, newStatus: Int) {
        status = newStatus
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putInt(KEY_STATUS, newStatus).apply()
    }
}
