package c1

/** A painter, under the name compiled-form code casts to. */
typealias c_2 = androidx.compose.ui.graphics.painter.Painter
