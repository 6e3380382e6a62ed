package u0

/** A bias alignment, under the name compiled-form code makes it by. */
typealias f_2 = androidx.compose.ui.BiasAlignment
