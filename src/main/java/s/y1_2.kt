package s

import androidx.compose.ui.Alignment

/** Alignments under the names compiled-form code reads (not a library class). */
object y1_2 {
    val B: Alignment = Alignment.BottomEnd
    val F: Alignment.Horizontal = Alignment.Start
}
