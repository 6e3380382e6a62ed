/*
 * Holds a callback with the changed and defaults values to hand on, and on invoke sends them to
 * one target picked by variant: 0 a light ball row, 1 a widget, 2 a got-it button, 3 a screen, and
 * any other value a panel. The flags given to invoke are not passed on; the stored values are used
 * instead.
 */
package app.compose.field

import recompose.ChangedFlags
import kotlin.jvm.internal.Lambda
import panels.Panels
import androidx.compose.runtime.Composer
import screens.Screens
import widgets.Widgets

// Renders one of five composables, chosen by variant, with the given callback.
class DispatchingContent(
    @JvmField val content: () -> Unit,
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
    @JvmField val variant: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    fun render(composer: Composer, flags: Int) {
        when (variant) {
            0 -> {
                // Each branch passes changed with its lowest bit set through ChangedFlags.update,
                // so a stored changed of 4 goes on as 4 or 1 = 5, and 5 stays 5, while defaults
                // goes on as it is.
                FieldRows.lightBall(content, composer, ChangedFlags.update(changed or 1), defaults)
                return
            }
            1 -> {
                Widgets.CallbackContent(content, composer, ChangedFlags.update(changed or 1), defaults)
                return
            }
            2 -> {
                FieldRows.gotItButton(
                    content, composer, ChangedFlags.update(changed or 1), defaults
                )
                return
            }
            3 -> {
                Screens.CallbackScreen(content, composer, ChangedFlags.update(changed or 1), defaults)
                return
            }
            else -> {
                Panels.CallbackPanel(content, composer, ChangedFlags.update(changed or 1), defaults)
                return
            }
        }
    }

    override fun invoke(composer: Composer, flags: Int) {
        when (variant) {
            0 -> render(composer, flags)
            1 -> render(composer, flags)
            2 -> render(composer, flags)
            3 -> render(composer, flags)
            else -> render(composer, flags)
        }
    }
}
