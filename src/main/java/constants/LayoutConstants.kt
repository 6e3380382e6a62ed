package constants

import androidx.compose.ui.Alignment

/** The text fields' box: its minimum height (dp) and where the hint sits. */
object LayoutConstants {
    const val padding = 38f
    val alignment: Alignment = Alignment.TopStart
}
