package savedstate.restarter

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistry

class SavedStateRestarter(
    private val owner: SavedStateOwner
) {
    private val registry: SavedStateRegistry = SavedStateRegistry()

    private var restored = false

    fun performAttach() {
        val lifecycle: Lifecycle = owner.lifecycle

        // Attaching is allowed only while the owner is still INITIALIZED.
        check(lifecycle.currentState == Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }

        lifecycle.addObserver(Recreator(owner))
        registry.performAttach(lifecycle)
        // Set so later restores skip attaching again.
        restored = true
    }

    fun performRestore(savedState: Bundle?) {
        // Restoring attaches first when performAttach was not called.
        if (!restored) {
            performAttach()
        }

        val lifecycle: Lifecycle = owner.lifecycle
        // Restore must happen before the owner reaches STARTED.
        check(!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            "performRestore cannot be called when owner is ${lifecycle.currentState}"
        }

        registry.performRestore(savedState)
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
