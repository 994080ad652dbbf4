/*
 * Wraps a SavedStateRegistryController for a SavedStateOwner and enforces the call order. Attach
 * while the owner's lifecycle is INITIALIZED, restore before STARTED, then save into outgoing
 * bundles through the same registry.
 */
package savedstate.restarter

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController

class SavedStateRestarter(
    private val owner: SavedStateOwner
) {
    // androidx keeps Recreator and the registry's attach/restore internal; its controller does them.
    private val controller = SavedStateRegistryController.create(owner)
    private val registry: SavedStateRegistry = controller.savedStateRegistry

    /**
     * Set only by performAttach; performRestore reads it to avoid attaching a second time.
     */
    private var attached = false

    fun performAttach() {
        val lifecycle: Lifecycle = owner.lifecycle

        check(lifecycle.currentState == Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }

        controller.performAttach()
        attached = true
    }

    fun performRestore(savedState: Bundle?) {
        // Restore attaches lazily. Because performAttach checks for INITIALIZED, restoring without
        // an earlier attach fails once the owner has moved to CREATED.
        if (!attached) {
            performAttach()
        }

        val lifecycle: Lifecycle = owner.lifecycle
        // CREATED passes this check, while STARTED or RESUMED throw IllegalStateException.
        check(!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            "performRestore cannot be called when owner is ${lifecycle.currentState}"
        }

        controller.performRestore(savedState)
    }

    fun getRegistry(): SavedStateRegistry = registry

    fun performSave(outBundle: Bundle) {
        registry.performSave(outBundle)
    }

    companion object {
        @JvmStatic
        fun restarterFor(owner: SavedStateOwner): SavedStateRestarter {
            return SavedStateRestarter(owner)
        }
    }
}
