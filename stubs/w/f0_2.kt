// Stand-in for the library-internal class that app.ui.DefaultFactory kind 11 makes under its
// compiled name.
package w

class f0_2
