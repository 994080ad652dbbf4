/*
 * Stores and finds a SavedStateOwner under androidx's view-tree registry-owner tag, searching from
 * a view up through its parents; setting null clears the tag.
 */
package savedstate.restarter

import android.view.View
import androidx.savedstate.R

@JvmName("get")
fun View.getOwner(): SavedStateOwner? {
    // The walk stops at the first parent that is not a View, and tags that are not a
    // SavedStateOwner are skipped.
    return generateSequence(this) { it.parent as? View }
        .mapNotNull {
            it.getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateOwner
        }
        .firstOrNull()
}

@JvmName("set")
fun View.setOwner(owner: SavedStateOwner?) {
    setTag(R.id.view_tree_saved_state_registry_owner, owner)
}
