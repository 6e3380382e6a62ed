/*
 * No-op callback that takes a string and ignores it.
 */
package app.calendar

object EmptyStringCallback : (String) -> Unit {
    override fun invoke(text: String) {}
}
