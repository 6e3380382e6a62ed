package x

import androidx.compose.foundation.lazy.LazyListState

/** The lazy list's state under the name compiled-form code imports. */
typealias b0_2 = LazyListState
