package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.components.BarIconButton
import app.components.PrimaryButton as KitPrimaryButton
import app.components.TextActionButton
import app.telnozo.seltaria.R

/** The kit's buttons as the screens' bars and actions call them. */
object ScreenButtons {
    @Composable
    fun TextButton(text: String, onClick: () -> Unit) = TextActionButton(text, onClick = onClick)

    @Composable
    fun PrimaryButton(modifier: Modifier, text: String, onClick: () -> Unit, enabled: Boolean) = KitPrimaryButton(modifier, text, onClick, enabled)

    /** The forward arrow that moves on. */
    @Composable
    fun NextButton(onClick: () -> Unit) = BarIconButton(painterResource(R.drawable.ic_arrow_right), onClick, contentDescription = "Next")
}
