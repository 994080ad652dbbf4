/*
 * Keeps the old lookup name, hidden from Kotlin callers by its deprecation level, and delegates to
 * View.getOwner's parent-chain search.
 */
package savedstate.restarter

import android.view.View

@Deprecated(
    "Replaced by View.findViewTreeSavedStateRegistryOwner() from savedstate module",
    ReplaceWith(
        "findViewTreeSavedStateRegistryOwner()",
        "androidx.savedstate.findViewTreeSavedStateRegistryOwner"
    ),
    level = DeprecationLevel.HIDDEN
)
fun View.findViewTreeOwner(): SavedStateOwner? {
    return getOwner()
}
