package chat

import androidx.compose.runtime.Composer
import app.compose.compose
import app.seltaria.stats.StatsScreen
import app.settings.FavoritesScreen

/** Route screens in the call form the navigation uses. */
object ChatScriptBuilder {
    /** The weekly stats. */
    fun ChatScreen(modifier: Any?, onBack: () -> Unit, onPremium: () -> Unit, composer: Composer, changed: Int, default: Int) =
        composer.compose { StatsScreen(onBack, onPremium) }

    /** Settings: the favourite tips and quotes. */
    fun ChatInfoScreen(onBack: () -> Unit, composer: Composer, changed: Int) =
        composer.compose { FavoritesScreen(onBack) }
}
