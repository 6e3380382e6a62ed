/*
 * Builds a styled basic text field that shows value. It remembers one change callback that
 * combines inputFilter and onValueChange, passes keyboard options and an action from
 * keyboardActionsOnDone, and wraps the field in a decoration built from value, the raw callback,
 * the filter and placeholder. Each invoke either skips or rebuilds the styles and options, while
 * the callback survives recompositions until the filter or callback changes.
 */
package app.compose.field

import app.compose.compiled.CompiledTextField
import actions.InputLambda
import androidx.compose.ui.platform.SoftwareKeyboardController
import foundation.DecorationLambda
import app.ui.editor.keyboardActionsOnDone
import foundation.keyboardOptions
import input.InputFilter
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import app.compose.compiled.CompiledTextStyle
import app.theme.AppColors
import app.theme.AppFonts
import androidx.compose.ui.Modifier
import util.ComposeUtils
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.focus.FocusManager

// Text field whose input goes through the filter; the keyboard action uses the keyboard controller and focus manager.
class StyledTextContent(
    @JvmField val value: String,
    @JvmField val inputFilter: InputFilter,
    @JvmField val onValueChange: (String) -> Unit,
    @JvmField val modifier: Modifier,
    @JvmField val keyboardController: SoftwareKeyboardController,
    @JvmField val focusManager: FocusManager,
    @JvmField val placeholder: String,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        if ((flags and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val keyboardOptions = keyboardOptions(0, 7, 7)
            val keyboardActions = keyboardActionsOnDone(InputLambda(4, keyboardController, focusManager), 62)
            // Theme text styles are built here; only the body style is used.
            val primaryFont = AppFonts.primary
            CompiledTextStyle(ComposeUtils.sp(22), null, primaryFont, ComposeUtils.sp(30), 16646109)
            CompiledTextStyle(ComposeUtils.sp(18), null, primaryFont, ComposeUtils.sp(22), 16646109)
            val secondaryFont = AppFonts.secondary
            CompiledTextStyle(ComposeUtils.sp(20), null, secondaryFont, ComposeUtils.sp(28), 16646109)
            CompiledTextStyle(ComposeUtils.sp(24), null, secondaryFont, ComposeUtils.sp(34), 16646109)
            val bodyFont = AppFonts.body
            val bodyStyle = CompiledTextStyle(ComposeUtils.sp(16), null, bodyFont, ComposeUtils.sp(22), 16646109)
            CompiledTextStyle(ComposeUtils.sp(14), null, bodyFont, ComposeUtils.sp(20), 16646109)
            CompiledTextStyle(ComposeUtils.sp(12), null, bodyFont, ComposeUtils.sp(20), 16646109)
            CompiledTextStyle(ComposeUtils.sp(18), null, secondaryFont, 0L, 16777181)
            val cursorColor = AppColors.accent
            // The copy of the body style receives the accent color, the same color used for the
            // cursor brush below.
            val textStyle = CompiledTextStyle.copy(bodyStyle, cursorColor, 0L, 0L, 16777214)
            val cursorBrush = SolidColor(cursorColor)
            val text = value
            composer.startReplaceableGroup(1257871234)
            val inputFilter = this.inputFilter
            // changed and changedInstance are joined with a non-short-circuit or, so both always
            // run and each records its value for the next comparison; with || a true first result
            // would skip the second check and the composer would not read the same slots on every
            // pass.
            val filterChanged = composer.changed(inputFilter)
            val onValueChange = this.onValueChange
            val invalid = filterChanged or composer.changedInstance(onValueChange)
            var remembered = composer.rememberedValue()
            // Composer.Empty means nothing has been remembered yet, as on first composition; then,
            // or after any change, a new InputLambda is stored, otherwise the earlier instance is
            // reused and basicTextField sees the same callback across recompositions.
            if (invalid || remembered === Composer.Empty) {
                remembered = InputLambda(5, inputFilter, onValueChange)
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val callback = remembered as (String) -> Unit
            composer.endReplaceableGroup()
            // Edits go to the remembered callback, while the decoration is given the raw
            // onValueChange and the filter directly rather than that callback.
            CompiledTextField.basicTextField(
                text, callback, modifier, false, false, textStyle, keyboardOptions, keyboardActions, false, 0, 0,
                null, null, null, cursorBrush,
                ComposeUtils.composableLambda(
                    composer, -1015454608,
                    DecorationLambda(value, this.onValueChange, this.inputFilter, placeholder, 2)
                ),
                composer, 1572864, 221184, 16152
            )
        }
    }
}
