/*
 * Draws a 24 dp indicator icon whose look depends on variant: a left arrow for 0, a right arrow
 * for 1, and a selection icon for any other value. For the arrows, selected picks the highlight
 * tint over the muted one; the selection icon gets the flag directly. invoke forwards every call
 * to render, which does the variant switch itself and checks first whether the composer may skip.
 */
package app.compose.field

import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import app.compose.compiled.CompiledIcon
import app.telnozo.seltaria.R
import components.Components
import foundation.PainterResources
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import app.theme.AppColors
import androidx.compose.ui.Modifier

class ArrowIconContent(
    @JvmField val selected: Boolean,
    @JvmField val variant: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    fun render(composer: Composer, flags: Int) {
        val modifierCompanion = Modifier
        when (variant) {
            0 -> {
                // Each branch runs its own skip check: when the masked change bits equal 2 and the
                // composer is skipping, skipToGroupEnd keeps the earlier output and nothing below
                // runs.
                if ((flags and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val painter = PainterResources.painterResource(R.drawable.ic_arrow_left, composer)
                // Example: selected = true gives AppColors.highlight and false gives
                // AppColors.muted; the right-arrow branch applies the same rule.
                val tint = if (selected) AppColors.highlight else AppColors.muted
                CompiledIcon.icon(
                    painter, "Icon", modifierCompanion.size(24.dp), tint,
                    composer, 440, 0
                )
                return
            }
            1 -> {
                if ((flags and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val painter = PainterResources.painterResource(R.drawable.ic_arrow_right, composer)
                val tint = if (selected) AppColors.highlight else AppColors.muted
                CompiledIcon.icon(
                    painter, "Next", modifierCompanion.size(24.dp), tint,
                    composer, 440, 0
                )
                return
            }
            else -> {
                if ((flags and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // Any variant other than 0 or 1, negative ones included, lands here; the selection
                // icon receives selected unchanged and 0L as its second argument.
                Components.SelectionIcon(
                    selected, 0L, modifierCompanion.size(24.dp), composer, 384, 2
                )
                return
            }
        }
    }

    override fun invoke(composer: Composer, flags: Int) {
        when (variant) {
            0 -> render(composer, flags)
            1 -> render(composer, flags)
            else -> render(composer, flags)
        }
    }
}
