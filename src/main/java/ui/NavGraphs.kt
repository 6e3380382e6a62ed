package ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/** A route opened from another screen: it slides in from the end and back out when closed. */
fun NavGraphBuilder.detailScreen(route: String, content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) =
    composable(
        route,
        enterTransition = { slideInHorizontally { it } },
        popExitTransition = { slideOutHorizontally { it } },
        content = content,
    )

/** A route of its own (a graph's first screen, a paywall): it slides up from the bottom and back down. */
fun NavGraphBuilder.topLevelScreen(route: String, content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) =
    composable(
        route,
        enterTransition = { slideInVertically { it } },
        popExitTransition = { slideOutVertically { it } },
        content = content,
    )
