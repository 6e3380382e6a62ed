package modifier

import androidx.compose.ui.Modifier

typealias Modifier = androidx.compose.ui.Modifier

object ModifierCompanion {
    val INSTANCE: Modifier = Modifier
}
