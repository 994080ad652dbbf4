/*
 * Returns the default Crashlytics instance, and runs a block of key setters against a new
 * CrashlyticsCustomKeys bound to the receiver.
 */
package app.crashlytics

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.FirebaseCrashlytics

// Extension to get FirebaseCrashlytics
fun Firebase.getFirebaseCrashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

// DSL-like helper
fun FirebaseCrashlytics.customKeys(init: CrashlyticsCustomKeys.() -> Unit) {
    val keys = CrashlyticsCustomKeys(this)
    keys.init()
}
