package androidx.compose.material3

/** Material's strings under the name compiled code reads them by (not a class of the library): i = the dialog pane title. */
object y2_2 {
    val i: Int = R.string.m3c_dialog
}
