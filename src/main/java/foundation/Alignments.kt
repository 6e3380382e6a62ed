package foundation

import androidx.compose.ui.Alignment

/** Alignments under the names compiled-form layouts read them by. */
object Alignments {
    val TopStart: Alignment = Alignment.TopStart
    val Start: Alignment.Horizontal = Alignment.Start
}
