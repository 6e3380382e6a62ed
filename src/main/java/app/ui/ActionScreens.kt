package app.ui

import androidx.compose.runtime.Composer
import app.compose.compose
import ui.ImproveMoodDialog
import ui.PremiumDialog

/** The improve-mood and premium dialogs with their two actions each, in compiled form. */
object ActionScreens {
    fun improveMoodDialog(onDismiss: () -> Unit, onOk: () -> Unit, composer: Composer, changed: Int) =
        composer.compose { ImproveMoodDialog(onDismiss, onOk) }

    fun premiumDialog(onDismiss: () -> Unit, onGoPremium: () -> Unit, composer: Composer, changed: Int) =
        composer.compose { PremiumDialog(onDismiss, onGoPremium) }
}
