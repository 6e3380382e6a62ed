package app.navigation

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

/** Pops up to [route] before navigating, with the options [options] sets on the builder. */
@Suppress("UNCHECKED_CAST")
internal fun NavOptionsBuilder.popUpTo(route: String, options: NavRouteLambda) = popUpTo(route, options as PopUpToBuilder.() -> Unit)
