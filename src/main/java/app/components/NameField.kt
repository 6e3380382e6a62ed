/*
 * A single-line text input built on BasicTextField, with its border, fill and padding drawn in the
 * decoration box rather than by a Material text field. The field holds no text of its own: value
 * comes from the caller and each edit goes back through onValueChange, so the caller must store
 * it. By default it capitalises each word and shows a Done key.
 */
package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.LocalAppTypography

/** A one-line box for a name, showing [hint] while empty. */
@Composable
fun NameField(
    value: String,
    onValueChange: (String) -> Unit,
    hint: String?,
    modifier: Modifier = Modifier,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions(KeyboardCapitalization.Words, imeAction = ImeAction.Done),
) {
    val style = LocalAppTypography.current.body
    val shape = RoundedCornerShape(16.dp)
    // fillMaxWidth is added after the caller's modifier, so the field takes the full width it is
    // given.
    BasicTextField(
        value,
        onValueChange,
        modifier.fillMaxWidth(),
        textStyle = style.copy(color = AppColors.textPrimary),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        cursorBrush = SolidColor(AppColors.accent),
        decorationBox = { innerTextField ->
            Box(
                Modifier.background(AppColors.surface, shape).border(1.dp, AppColors.divider, shape)
                    .padding(horizontal = 16.dp, vertical = 14.dp),
            ) {
                // The hint is drawn in the same Box and style as the text, so it sits exactly
                // where typing starts and disappears with the first character.
                if (value.isEmpty() && hint != null) {
                    Text(hint, color = AppColors.hint, style = style)
                }
                // innerTextField is the editable text itself and must be called for the field to
                // show and take input; it is drawn after the hint so it sits on top.
                innerTextField()
            }
        },
    )
}
