package z

/** The pager's state, under the name compiled-form code casts to (not a class of the library). */
typealias g0 = androidx.compose.foundation.pager.PagerState
