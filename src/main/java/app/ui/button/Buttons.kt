package app.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.components.PrimaryButton
import app.components.TextActionButton

/** The kit's text action under the name and argument order its compiled callers use. */
@Composable
fun PlainTextButton(text: String, textColor: Color, modifier: Modifier, enabled: Boolean, onClick: () -> Unit) =
    TextActionButton(text, textColor, modifier, enabled, onClick)

/** The kit's primary button under the name and argument order its compiled callers use. */
@Composable
fun FilledTextButton(title: String, textColor: Color, containerColor: Color, modifier: Modifier, enabled: Boolean, onClick: () -> Unit) =
    PrimaryButton(modifier, title, onClick, enabled, containerColor, textColor)
