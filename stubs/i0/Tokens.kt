// Stand-ins for material3's internal design tokens that the copied app.ui lambdas read:
// the time picker's dial container (a) and selector (c) sizes in dp, and a shared default (s_2.a).
package i0

object m_2 {
    val a = 256f

    val c = 48f
}

object s_2 {
    val a = Any()
}
