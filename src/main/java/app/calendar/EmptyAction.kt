/*
 * No-op action, used where a callback is required but nothing happens.
 */
package app.calendar

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
