package app.ui

import androidx.compose.runtime.Composer
import app.compose.compose
import ui.ImproveMoodDialog
import ui.PremiumDialog

/** The two dialogs with their two actions each, in compiled form: primary is improve-mood, secondary premium. */
object ActionScreens {
    fun primary(onDismiss: () -> Unit, onOk: () -> Unit, composer: Composer, changed: Int) =
        composer.compose { ImproveMoodDialog(onDismiss, onOk) }

    fun secondary(onDismiss: () -> Unit, onGoPremium: () -> Unit, composer: Composer, changed: Int) =
        composer.compose { PremiumDialog(onDismiss, onGoPremium) }
}
