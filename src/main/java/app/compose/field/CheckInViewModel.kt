package app.compose.field

/** The check-in pickers' search state, under the name the check-in's compiled-form code uses. */
typealias CheckInViewModel = SearchState
