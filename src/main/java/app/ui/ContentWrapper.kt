/*
 * Re-invokes one of three composables with the captured arguments when called with a Composer.
 * Kind 1, fixed by the ClockDialState constructor, draws the clock face; kind 0 calls the
 * components back handler, and any other kind calls the field rows one.
 */
package app.ui

import androidx.compose.runtime.Composer
import app.compose.field.FieldRows
/**
 * Restart lambdas that call a composable again with the captured arguments.
 */
class ContentWrapper private constructor(
    val kind: Int,
    val content: Any?,
    val index: Int,
    val flag: Boolean,
    val modifierFlags: Int,
) : (Any?, Int) -> Unit {

    constructor(state: ClockDialState, index: Int, flag: Boolean, modifierFlags: Int) :
        this(1, state, index, flag, modifierFlags)

    constructor(flag: Boolean, content: Function<*>, index: Int, modifierFlags: Int, kind: Int) :
        this(kind, content, index, flag, modifierFlags)

    override fun invoke(p1: Any?, p2: Int) {
        renderContent(p1 as Composer, p2)
    }

    fun renderContent(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Each branch sets bit 0 of one flag value before passing it on, and which value
                // that is differs per branch.
                components.Components.backHandler(flag, content as () -> Unit, composer, index or 1, modifierFlags)
            }
            1 -> {
                ClockDial.clockFace(content as ClockDialState, index, flag, composer, recompose.ChangedFlags.update(modifierFlags or 1))
            }
            else -> {
                FieldRows.backHandler(flag, content as (Any?) -> Unit, composer, recompose.ChangedFlags.update(index or 1), modifierFlags)
            }
        }
    }
}
