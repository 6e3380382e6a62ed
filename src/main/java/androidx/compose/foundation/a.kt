package androidx.compose.foundation

/** The receiver of the compiled-form Canvas call (not a class of the library). */
object a
