// Stand-in for the library-internal shared default that app.ui.DefaultFactory kind 14 hands out
// under its compiled name.
package f0

object d0_2 {
    val b = Any()
}
