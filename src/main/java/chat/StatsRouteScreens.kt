package chat

import androidx.compose.runtime.Composer
import app.compose.compose
import app.seltaria.stats.StatsScreen
import app.settings.FavoritesScreen

/** The stats and favourites route screens in the call form the navigation uses. */
object StatsRouteScreens {
    /** The weekly stats. */
    fun statsScreen(modifier: Any?, onBack: () -> Unit, onPremium: () -> Unit, composer: Composer, changed: Int, default: Int) =
        composer.compose { StatsScreen(onBack, onPremium) }

    /** Settings: the favourite tips and quotes. */
    fun favoritesScreen(onBack: () -> Unit, composer: Composer, changed: Int) =
        composer.compose { FavoritesScreen(onBack) }
}
