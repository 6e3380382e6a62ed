package u0

import androidx.compose.ui.Modifier

/** The empty Modifier, under the name compiled-form code reads. */
object j_2 {
    val c: Modifier = Modifier
}
