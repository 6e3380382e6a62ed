/*
 * Builds a basic text field for value from the caller's modifier, keyboard options and keyboard
 * actions, with a remembered change callback and a placeholder decoration. Each invoke either
 * skips or derives the text style from the body style and the accent color. It then wraps
 * onValueChange in a CallbackLambda that is kept across recompositions until a different
 * onValueChange instance arrives.
 */
package app.compose.field

import app.compose.compiled.CompiledTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.graphics.SolidColor
import helpers.CallbackLambda
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import app.compose.compiled.CompiledTextStyle
import app.theme.AppColors
import app.theme.AppFonts
import androidx.compose.ui.Modifier
import util.ComposeUtils

// Text field drawn with the body text style, the accent cursor and a placeholder decoration.
class TextFieldContent(
    @JvmField val value: String,
    @JvmField val onValueChange: (String) -> Unit,
    @JvmField val modifier: Modifier,
    @JvmField val keyboardOptions: KeyboardOptions,
    @JvmField val keyboardActions: KeyboardActions,
    @JvmField val placeholder: String,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        if ((flags and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val cursorColor = AppColors.accent
            val cursorBrush = SolidColor(cursorColor)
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
            val textStyle = CompiledTextStyle.copy(bodyStyle, cursorColor, 0L, 0L, 16777214)
            val text = value
            composer.startReplaceableGroup(1257869420)
            val onValueChange = this.onValueChange
            // changedInstance compares by identity, so a new lambda object with the same behaviour
            // still counts as a change and rebuilds the wrapper.
            val callbackChanged = composer.changedInstance(onValueChange)
            var remembered = composer.rememberedValue()
            // Example: the first composition finds Composer.Empty and stores CallbackLambda(13,
            // onValueChange); a later pass with the same onValueChange object reuses it, while a
            // new object replaces it.
            if (callbackChanged || remembered === Composer.Empty) {
                remembered = CallbackLambda(13, onValueChange)
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val callback = remembered as (String) -> Unit
            composer.endReplaceableGroup()
            // The field receives the remembered wrapper rather than onValueChange itself, and the
            // decoration is built from value and placeholder alone.
            CompiledTextField.basicTextField(
                text, callback, modifier, false, false, textStyle, keyboardOptions, keyboardActions, false, 0, 0,
                null, null, null, cursorBrush,
                ComposeUtils.composableLambda(composer, 1787095622, PlaceholderDecoration(value, 0, placeholder)),
                composer, 0, 221184, 16152
            )
        }
    }
}
