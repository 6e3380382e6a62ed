// Stand-in for the library-internal map holder that app.ui.DefaultFactory kind 25 makes under its
// compiled name.
package r0

class h_2(val map: MutableMap<Any?, Any?>)
