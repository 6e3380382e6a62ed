/*
 * A singleton zero-argument function; invoking it has no effect whatsoever.
 */
package app.compose.field

internal object CloseAction : () -> Unit {

    override operator fun invoke() {}
}
