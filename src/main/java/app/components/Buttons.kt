/*
 * Three button styles that take their colours from AppColors and their text styles from
 * LocalAppTypography. PrimaryButton and SecondaryButton are both pill-shaped with a 52dp minimum
 * height and the same label style, so they line up when placed side by side. TextActionButton has
 * no shape, border or height floor and uses the smaller label style. Each passes enabled straight
 * to its Material button, which then switches to the disabled colours set here.
 */
package app.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.LocalAppTypography

/** The main action of a screen: a filled pill, white label on the accent colour; grey when disabled. */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
    containerColor: Color = AppColors.accent,
    textColor: Color = AppColors.onAccent,
) {
    // heightIn sets a floor of 52dp, not a fixed height, so a label that wraps can still make the
    // button taller.
    Button(
        onClick = onClick,
        modifier = modifier.heightIn(min = 52.dp),
        enabled = enabled,
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = textColor,
            disabledContainerColor = AppColors.divider,
            disabledContentColor = AppColors.textSecondary,
        ),
    ) {
        // No colour is set on the Text; it takes the content colour that the Button supplies from
        // colors, so both textColor and the disabled grey reach the label.
        Text(text, style = LocalAppTypography.current.buttonLabel)
    }
}

/** A second choice beside the primary one: an accent outline and label; grey when disabled. */
@Composable
fun SecondaryButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
) {
    // The outline colour is chosen here from enabled because outlinedButtonColors sets only the
    // fill and text colours, not the border.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.heightIn(min = 52.dp),
        enabled = enabled,
        shape = CircleShape,
        border = BorderStroke(1.5.dp, if (enabled) AppColors.accent else AppColors.divider),
        colors = ButtonDefaults.outlinedButtonColors(
            contentColor = AppColors.accent,
            disabledContentColor = AppColors.textSecondary,
        ),
    ) {
        Text(text, style = LocalAppTypography.current.buttonLabel)
    }
}

/** A plain text action, such as "Clear all" or "Got it". */
@Composable
fun TextActionButton(
    text: String,
    textColor: Color = AppColors.accent,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // No shape or minimum height is given, so the Material text-button defaults apply.
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.textButtonColors(
            contentColor = textColor,
            disabledContentColor = AppColors.textSecondary,
        ),
    ) {
        // Uses the label style rather than buttonLabel, so text actions read smaller than the pill
        // buttons.
        Text(text, style = LocalAppTypography.current.label)
    }
}
