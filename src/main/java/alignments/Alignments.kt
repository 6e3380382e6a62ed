package alignments

import androidx.compose.ui.Alignment

/** Alignments under the names compiled-form layouts read them by. */
object Alignments {
    val horizontal: Alignment.Horizontal = Alignment.Start
}
