/*
 * Provides a no-argument callback whose invoke returns at once, shared through one INSTANCE.
 */
package app.compose.field

import kotlin.jvm.internal.Lambda

// Callback that does nothing.
class EmptyAction : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
    }

    companion object {
        @JvmField
        val INSTANCE = EmptyAction()
    }
}
