/*
 * Holds the arguments of an option row so that the row can be composed again later by calling this
 * object with a composer. The private constructor stores them with a variant tag. The public
 * constructor that takes the label first sets the tag to 1, and the one that takes the modifier
 * first sets it to 0. invoke reads only the tag and the captured values, and chooses between the
 * row with trailing content and the row without it.
 */
package app.compose.field

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.compose.compose
import app.components.OptionRow
import kotlin.jvm.internal.Lambda

class OptionRowContent private constructor(
    variant: Int,
    label: String,
    enabled: Boolean,
    checked: Boolean,
    onClick: () -> Unit,
    callback: Function<*>,
    modifier: Modifier,
    changed: Int,
    defaultsChanged: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    val defaultsChanged = defaultsChanged
    val changed = changed
    val label = label
    val enabled = enabled
    val checked = checked
    val onClick = onClick
    val callback = callback
    val modifier = modifier
    /**
     * invoke tests only for 0; 1 and any other value fall through to the plain row.
     */
    val variant = variant

    /**
     * Variant 1 takes a no-argument callback, which the row it runs does not take.
     */
    constructor(
        label: String, enabled: Boolean, checked: Boolean, onClick: () -> Unit, callback: () -> Unit, modifier: Modifier,
        changed: Int, defaultsChanged: Int
    ) : this(0x1, label, enabled, checked, onClick, callback, modifier, changed, defaultsChanged)

    /**
     * Variant 0 takes the row's icon content, which is later run as a composable lambda.
     */
    constructor(
        modifier: Modifier, label: String, enabled: Boolean, checked: Boolean, onClick: () -> Unit, callback: (Boolean, Boolean) -> Unit,
        changed: Int, defaultsChanged: Int
    ) : this(0x0, label, enabled, checked, onClick, callback, modifier, changed, defaultsChanged)


    override fun invoke(composer: Composer, changedFlags: Int) {
        // Runs the row again with the captured arguments; changedFlags is never read.
        when (this.variant) {
            0 -> composer.compose {
                // The sixth argument runs the stored callback with the composer that is current at
                // that moment and with flags 0.
                OptionRow(
                    this.modifier,
                    this.label,
                    this.enabled,
                    this.checked,
                    this.onClick,
                    { (this.callback as Function2<Composer, Int, Unit>)(currentComposer, 0) },
                )
            }

            else -> composer.compose {
                // Without the callback, only the modifier, label, enabled, checked and onClick
                // values reach the row.
                OptionRow(
                    this.modifier,
                    this.label,
                    this.enabled,
                    this.checked,
                    this.onClick,
                )
            }
        }
    }
}
