package z0

import androidx.compose.ui.graphics.Color

/** Colours under the names compiled-form code reads. */
object r_2 {
    val f: Color get() = Color.Transparent
}
