package ui

import androidx.compose.ui.Modifier

// The modifier type and its empty chain under the names compiled-form code uses.
typealias Modifier = androidx.compose.ui.Modifier
typealias Modifier2 = androidx.compose.ui.Modifier

object ModifierCompanion {
    val INSTANCE: Modifier = Modifier
}

object EmptyModifier {
    val INSTANCE: Modifier = Modifier
}

object UiModifier {
    val Empty: Modifier = Modifier
}

object FillMaxSize {
    val INSTANCE: Modifier = Modifier
}
