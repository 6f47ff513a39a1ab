// Stand-in for Compose runtime-saveable's private SaveableHolder (androidx.compose.runtime.saveable, RememberSaveable.kt).
package composesaveable

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import app.ui.cannotBeSavedMessage

/**
 * Holds a remembered value and registers it with the [SaveableStateRegistry] under [key] while it
 * is remembered, so the registry saves it through [Saver.save].
 */
class SaveableHolder<T>(
    private var saver: Saver<T, Any>,
    private var registry: SaveableStateRegistry?,
    private var key: String,
    value: T,
    inputs: Array<out Any?>,
) : SaverScope, RememberObserver {
    var value: T = value
        private set
    var inputs: Array<out Any?> = inputs
        private set
    private var entry: SaveableStateRegistry.Entry? = null
    private val valueProvider = {
        with(saver) { save(requireNotNull(value) { "Value should be initialized" }) }
    }

    fun update(saver: Saver<T, Any>, registry: SaveableStateRegistry?, key: String, value: T, inputs: Array<out Any?>) {
        // A new registry or key needs a new registration; the saver, value and inputs are just
        // taken over.
        var entryIsOutdated = false
        if (this.registry !== registry) {
            this.registry = registry
            entryIsOutdated = true
        }
        if (this.key != key) {
            this.key = key
            entryIsOutdated = true
        }
        this.saver = saver
        this.value = value
        this.inputs = inputs
        if (entry != null && entryIsOutdated) {
            entry?.unregister()
            entry = null
            register()
        }
    }

    private fun register() {
        val registry = registry
        require(entry == null) { "entry($entry) is not null" }
        if (registry != null) {
            val saved = valueProvider()
            if (saved != null && !registry.canBeSaved(saved)) {
                throw IllegalArgumentException(cannotBeSavedMessage(saved))
            }
            entry = registry.registerProvider(key, valueProvider)
        }
    }

    override fun canBeSaved(value: Any): Boolean {
        val registry = registry
        return registry == null || registry.canBeSaved(value)
    }

    override fun onRemembered() {
        register()
    }

    override fun onForgotten() {
        entry?.unregister()
    }

    override fun onAbandoned() {
        entry?.unregister()
    }
}
