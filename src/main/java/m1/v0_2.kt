package m1

/** A measured layout child, under the name compiled-form code imports. */
typealias v0_2 = androidx.compose.ui.layout.Placeable
