package androidx.compose.material3

/** Material's content colour, under the name compiled code reads it by (not a class of the library). */
object s0_2 {
    val a = LocalContentColor
}
