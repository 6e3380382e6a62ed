package app.modifier

import androidx.compose.ui.Modifier

/** The empty Modifier, under the name compiled-form code reads. */
object FillMaxSize {
    val INSTANCE: Modifier = Modifier
}
