package y0

/** An offset, under the name compiled code makes it by. */
typealias c_2 = androidx.compose.ui.geometry.Offset
