package app.flow

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope

/** The scope of a chip in a FlowRow, under the name compiled-form code declares it by. */
@OptIn(ExperimentalLayoutApi::class)
typealias ChipScope = FlowRowScope
