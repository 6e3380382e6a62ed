// Stand-in for the library default that app.ui.DefaultFactory kind 15 hands out under its
// compiled name: the default text style.
package h0

object d_2 {
    val a_2 = androidx.compose.ui.text.TextStyle.Default
}
