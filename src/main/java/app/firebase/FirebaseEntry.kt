package app.firebase

/**
 * Entry point that Firebase helpers hang extensions on (as com.google.firebase.ktx.Firebase).
 */
object FirebaseEntry
