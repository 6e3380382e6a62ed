/*
 * A singleton zero-argument function whose invoke does nothing at all.
 */
package app.compose.field

internal object ClearAction : Function0<Unit> {

    override operator fun invoke() {}
}
