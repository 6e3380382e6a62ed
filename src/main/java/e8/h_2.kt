package e8

import androidx.compose.runtime.Composer
import app.compose.compose
import app.seltaria.stats.EmotionIndicators
import app.seltaria.stats.TriggerIndicators

/** The stats' indicator lists in the call form compiled-form code uses. */
object h_2 {
    fun D(name: String, items: List<Pair<Any, Int>>, composer: Composer, changed: Int) =
        composer.compose { EmotionIndicators(name, items) }

    fun F(name: String, items: List<Pair<Any, Int>>, composer: Composer, changed: Int) =
        composer.compose { TriggerIndicators(name, items) }
}
