package app.state

import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner as Owner

public class SavedStateController private constructor(owner: Owner) {

    private val owner: Owner = owner

    /**
     * The [SavedStateRegistry] associated with this object.
     * @return [SavedStateRegistry].
     */
    public val registry: SavedStateRegistry = SavedStateRegistry()

    private var restored: Boolean = false

    /**
     * Attaches a [Recreator] and the registry to the owner's [Lifecycle].
     * Only allowed while the owner is still `INITIALIZED`.
     */
    public fun performAttach() {
        val lifecycle: Lifecycle = owner.lifecycle
        // Attaching is only allowed while the owner is still INITIALIZED. Any later call throws
        // rather than adding observers to a lifecycle that is already running.
        if (lifecycle.currentState !== Lifecycle.State.INITIALIZED) {
            throw IllegalStateException("Restarter must be created only during owner's initialization stage")
        }
        lifecycle.addObserver(Recreator(owner))
        registry.performAttach(lifecycle)
        // This is set only after both attach steps return, so performRestore attaches once and
        // retries if an earlier attach threw.
        restored = true
    }

    /**
     * Attaches first if that has not happened yet, then restores the
     * [SavedStateRegistry] from the given bundle.
     * Must not be called once the owner is at least `STARTED`.
     *
     *  @param savedState bundle.
     */
    public fun performRestore(savedState: Bundle?) {
        if (!restored) {
            performAttach()
        }

        val lifecycle: Lifecycle = owner.lifecycle
        // Restore is accepted up to CREATED. Once the owner reaches STARTED, it throws.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            throw IllegalStateException("performRestore cannot be called when owner is " + lifecycle.currentState)
        }
        registry.performRestore(savedState)
    }

    /**
     * Saves the state of the [SavedStateRegistry] into the given bundle.
     * @param outBundle bundle.
     */
    public fun performSave(outBundle: Bundle) {
        registry.performSave(outBundle)
    }

    public companion object {
        /**
         * Creates an instance of SavedStateController.
         * This method does not attach the Restarter.
         *
         * @param owner the owner.
         * @return instance of SavedStateController.
         */
        @JvmStatic
        public fun create(owner: Owner): SavedStateController {
            // Creating the controller does not touch the lifecycle. Attaching waits for
            // performAttach or performRestore.
            return SavedStateController(owner)
        }
    }
}
