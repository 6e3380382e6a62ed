package o1

/** The intrinsic measure scope, under the name compiled code declares it by. */
typealias v0_2 = androidx.compose.ui.layout.IntrinsicMeasureScope
