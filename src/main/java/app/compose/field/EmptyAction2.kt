/*
 * Shared no-op callback that ignores each call and returns Unit.
 */
package app.compose.field

object EmptyAction2 : () -> Unit {
    override fun invoke() {
    }
}
