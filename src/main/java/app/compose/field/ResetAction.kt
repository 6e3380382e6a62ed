/*
 * A singleton zero-argument function; calling it returns immediately with no effect.
 */
package app.compose.field

internal object ResetAction : () -> Unit {

    override operator fun invoke() {}
}
