package app.seltaria.core

import androidx.compose.ui.Alignment

/** Alignments under the names compiled-form code reads. */
object y1_2 {
    val y: Alignment = Alignment.Center
    val F: Alignment.Horizontal = Alignment.Start
    val G: Alignment.Horizontal = Alignment.CenterHorizontally
}
