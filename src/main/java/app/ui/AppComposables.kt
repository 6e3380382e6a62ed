/*
 * Adapts shared composables to the argument lists compiled-form callers use. Each function runs
 * its composable through composer.compose and ignores the changed and default flags. Argument
 * order differs from the wrapped composables, so each call rearranges its arguments. The lock
 * overlay fills the screen, swallows touches, and offers a button that starts authentication
 * through AppLockManager.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.components.PrimaryButton
import app.components.SecondaryButton
import app.compose.compose
import app.settings.findFragmentActivity
import app.telnozo.seltaria.R
import app.theme.AppColors
import app.theme.LocalAppTypography
import com.telnozo.seltaria.core.managers.AppLockManager

/** Shared composables in the call form compiled-form callers use (their flags go). */
@Suppress("UNCHECKED_CAST")
object AppComposables {

    /** The navigation host; the transition and alignment arguments keep their defaults when null. */
    fun navHost(
        navController: NavHostController,
        startDestination: String,
        modifier: Modifier,
        contentAlignment: Any?,
        route: String?,
        enterTransition: Any?,
        exitTransition: Any?,
        popEnterTransition: Any?,
        popExitTransition: Any?,
        builder: NavGraphBuilder.() -> Unit,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = composer.compose { NavHost(navController, startDestination, modifier, route = route, builder = builder) }

    /** The lock screen: covers the app and takes every touch until the user unlocks. */
    fun lockOverlay(composer: Composer, changed: Int) = composer.compose { LockOverlay() }

    /**
     * The trailing arguments are reordered into PrimaryButton's order: modifier, text, onClick and
     * enabled. The changed and default flags go unused.
     */
    fun primaryButton(changed: Int, default: Int, composer: Composer, modifier: Modifier, text: String, onClick: () -> Unit, enabled: Boolean) =
        composer.compose { PrimaryButton(modifier, text, onClick, enabled) }

    /**
     * Same reordering as primaryButton, with the kit's secondary button.
     */
    fun secondaryButton(changed: Int, default: Int, composer: Composer, modifier: Modifier, text: String, onClick: () -> Unit, enabled: Boolean) =
        composer.compose { SecondaryButton(modifier, text, onClick, enabled) }

    /** The "Got it" action, centred in its box. */
    fun actionBox(modifier: Modifier?, onAction: () -> Unit, composer: Composer, changed: Int, default: Int) =
        composer.compose {
            // A null modifier falls back to full width.
            Box(modifier ?: Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // No enabled argument is passed, so the button's enabled state is left to
                // PrimaryButton's own default.
                PrimaryButton(Modifier.fillMaxWidth(), stringResource(R.string.action_got_it), onAction)
            }
        }
}

/**
 * Nothing in this composable removes the overlay; it stays on screen for as long as its caller
 * keeps composing it.
 */
@Composable
private fun LockOverlay() {
    // The activity is looked up from the current context on each composition and handed to
    // authenticate when the button is tapped.
    val activity = findFragmentActivity(LocalContext.current)
    // The null indication shows no ripple. The empty handler still consumes each click, so it
    // never reaches content beneath.
    Box(
        Modifier
            .fillMaxSize()
            .background(AppColors.background)
            // Touches stop here, so nothing under the lock can be used.
            .clickable(remember { MutableInteractionSource() }, null) {},
        contentAlignment = Alignment.Center,
    ) {
        Column(
            Modifier.padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title uses the app's title style from LocalAppTypography, not a MaterialTheme
            // style.
            Text(stringResource(R.string.app_lock_title), color = AppColors.textPrimary, style = LocalAppTypography.current.title)
            // Each tap calls authenticate again, with no guard against repeated taps.
            PrimaryButton(Modifier.fillMaxWidth(), stringResource(R.string.app_lock_unlock), { AppLockManager.authenticate(activity) })
        }
    }
}
