package androidx.compose.ui.platform

/** The chat previews' favourite taps, which do nothing (not a class of the library). */
object f1_2 {
    val T: () -> Unit = {}
    val U: () -> Unit = {}
    val V: () -> Unit = {}
}
