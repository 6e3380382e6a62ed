package alignment

import androidx.compose.ui.Alignment

/** Alignments under the names compiled-form layouts read them by. */
object Alignments {
    val CenterVertically: Alignment.Vertical = Alignment.CenterVertically
    val Center: Alignment = Alignment.Center
}
