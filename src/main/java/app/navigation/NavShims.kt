package app.navigation

import androidx.compose.runtime.Composer
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder

// Members of navigation's builders and of the composer under the names this package's code calls.

/** Pops up to [route] before navigating, with the options [popUpTo] sets. */
@Suppress("UNCHECKED_CAST")
internal fun NavOptionsBuilder.a(route: String, popUpTo: Any) = popUpTo(route, popUpTo as PopUpToBuilder.() -> Unit)

/** Whether the pop-up also removes [route]'s own entry. */
internal var PopUpToBuilder.a: Boolean
    get() = inclusive
    set(value) {
        inclusive = value
    }

/** The argument being built. */
internal val NavArgumentBuilder.a: NavArgumentBuilder get() = this

/** The argument's type. */
internal var NavArgumentBuilder.c: NavType<*>
    get() = type
    set(value) {
        type = value
    }

/** Closes the group the view model was resolved in. */
internal fun Composer.endGroup(isNode: Boolean) = endReplaceableGroup()
