/*
 * Builds text styles and a string text field from the arguments compiled-form code passes,
 * replacing nulls and masked arguments with fixed defaults. The style constructor keeps the font
 * size, weight and family, and takes the line height only when it arrives as a TextUnit; any other
 * value gives TextUnit.Unspecified. The style copy changes only the colour, read through colorOf,
 * so a Color, a packed ULong or a Long all work. The text field runs inside the passed composer,
 * and its decoration box is a compiled-form lambda called with the current composer.
 */
package app.compose.compiled

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import app.compose.compose

/** Text styles as compiled code builds them (with a mask of the arguments left at their defaults). */
object CompiledTextStyle {
    /** A style of [fontSize], [fontFamily] and, where one is given, [lineHeight]. */
    operator fun invoke(fontSize: TextUnit, fontWeight: FontWeight?, fontFamily: FontFamily?, lineHeight: Any, mask: Int): TextStyle =
        TextStyle(fontSize = fontSize, fontWeight = fontWeight, fontFamily = fontFamily, lineHeight = lineHeight as? TextUnit ?: TextUnit.Unspecified)

    /** [style] in [color]. */
    fun copy(style: TextStyle, color: Any?, fontSize: Long, letterSpacing: Long, mask: Int): TextStyle = style.copy(color = colorOf(color))
}

/** Foundation's BasicTextField for a String, its decoration box a compiled-form composable lambda. */
object CompiledTextField {
    /**
     * A null value shows as an empty field and a null onValueChange becomes a no-op. Null styles,
     * keyboard options and actions take their library defaults, and a null brush draws a black
     * cursor.
     */
    @Suppress("UNCHECKED_CAST")
    fun basicTextField(
        value: String?, onValueChange: Function1<*, *>?, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
        textStyle: TextStyle?, keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?, singleLine: Boolean,
        maxLines: Int, minLines: Int, visualTransformation: Any?, onTextLayout: Any?, interactionSource: Any?,
        cursorBrush: Brush?, decorationBox: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composer.compose {
        // Bit n of defaults set means argument n was left at its default, so given(n) is true only
        // when that bit is clear; with defaults 8, given(3) is false and enabled falls back to
        // true.
        val given = { index: Int -> defaults and (1 shl index) == 0 }
        // With no decoration box the inner field is drawn as is; otherwise the lambda receives
        // inner, the current composer and flags 0, and decides where inner is placed.
        BasicTextField(
            value.orEmpty(),
            (onValueChange as ((String) -> Unit)?) ?: {},
            modifier ?: Modifier,
            enabled = if (given(3)) enabled else true,
            readOnly = if (given(4)) readOnly else false,
            textStyle = textStyle ?: TextStyle.Default,
            keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
            keyboardActions = keyboardActions ?: KeyboardActions.Default,
            singleLine = if (given(8)) singleLine else false,
            cursorBrush = cursorBrush ?: SolidColor(Color.Black),
            decorationBox = { inner ->
                if (decorationBox == null) inner() else (decorationBox as (Any?, Composer, Int) -> Unit)(inner, currentComposer, 0)
            },
        )
    }
}
