/*
 * A singleton zero-argument function whose invoke is empty and does nothing.
 */
package app.compose.field

internal object NoOpAction :  () -> Unit {

    override operator fun invoke() {}
}
