// Stand-ins for the library-internal defaults that app.ui.DefaultFactory kinds 4 and 5 hand out
// under their compiled names.
package s

class b2_2

object k0_2 {
    val a_2 = b2_2()
}
