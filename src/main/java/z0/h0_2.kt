package z0

/** The graphics layer scope, under the name compiled code casts to. */
typealias h0_2 = androidx.compose.ui.graphics.GraphicsLayerScope
