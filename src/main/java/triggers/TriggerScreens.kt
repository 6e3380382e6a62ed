package triggers

import androidx.compose.runtime.Composer
import app.compose.compose
import app.settings.OwnTriggersScreen

/** Route screens in the call form the navigation uses. */
object TriggerScreens {
    /** Settings: the user's own triggers. */
    fun TriggersScreen(onBack: () -> Unit, composer: Composer, changed: Int, default: Int) =
        composer.compose { OwnTriggersScreen(onBack) }
}
