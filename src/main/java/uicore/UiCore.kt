package uicore

import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier

typealias BiasPosition = BiasAlignment

/** The empty modifier every chain starts from. */
object ModifierRoot {
    val instance: Modifier = Modifier
}
