/*
 * Narrows SavedStateRegistryOwner to the type that SavedStateRestarter and the view-tree helpers
 * accept.
 */
package savedstate.restarter

import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner

interface SavedStateOwner : SavedStateRegistryOwner {
    override val savedStateRegistry: SavedStateRegistry
}
