package navhost

/** A back-stack entry, under the name compiled-form code imports it by. */
typealias NavBackStackEntry = androidx.navigation.NavBackStackEntry
