package triggers

import androidx.compose.runtime.Composer
import app.compose.compose

/** Route screens in the call form the navigation uses. */
object TriggerScreens {
    /** Settings: the user's own triggers. */
    fun OwnTriggersScreen(onBack: () -> Unit, composer: Composer, changed: Int, default: Int) =
        composer.compose { app.settings.OwnTriggersScreen(onBack) }
}
