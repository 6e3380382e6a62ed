package androidx.compose.foundation.layout

/** The scope a box's content runs in, as compiled-form code reads it (not a class of the library). */
object b_2 {
    val a: BoxScope get() = b6.Scopes.box()
}
