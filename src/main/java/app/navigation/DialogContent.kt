/*
 * Renders a navigation dialog body. `invoke` runs `content` through the Composer with `compose`,
 * and `content` uses `which` to choose between two dialogs. Each dialog gets two NavigationAction
 * callbacks.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.compose
import androidx.navigation.NavBackStackEntry
import com.telnozo.seltaria.MainActivity
import ui.ImproveMoodDialog
import ui.PremiumDialog

// Content of the dialog destinations; `which` picks the dialog.
class DialogContent(
    private val activity: MainActivity,
    private val which: Int
) : (NavBackStackEntry, Composer, Int) -> Unit {

    override fun invoke(entry: NavBackStackEntry, composer: Composer, changed: Int) = composer.compose { content(entry) }

    @Composable
    fun content(entry: NavBackStackEntry) {
        // Only 0 picks ImproveMoodDialog, using actions 22 and 23. Every other value falls to
        // PremiumDialog, using actions 24 and 25.
        when (which) {
            0 -> ImproveMoodDialog(NavigationAction(activity, 22), NavigationAction(activity, 23))
            else -> PremiumDialog(NavigationAction(activity, 24), NavigationAction(activity, 25))
        }
    }
}
