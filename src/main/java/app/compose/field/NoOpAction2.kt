/*
 * A single shared () -> Unit that does nothing when invoked.
 */
package app.compose.field

object NoOpAction2 : () -> Unit {
    override operator fun invoke() {
        // No-op
    }
}
