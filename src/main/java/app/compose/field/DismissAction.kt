/*
 * A singleton zero-argument function whose invoke returns without doing anything.
 */
package app.compose.field

internal object DismissAction : () -> Unit {

    override operator fun invoke() {}
}
