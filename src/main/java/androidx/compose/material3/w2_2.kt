package androidx.compose.material3

/** The bottom sheet's state under the name compiled-form code imports (not a class of the library). */
@OptIn(ExperimentalMaterial3Api::class)
typealias w2_2 = SheetState
