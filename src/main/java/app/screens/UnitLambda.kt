/*
 * A shared no-op () -> Unit for places that require a callback.
 */
package app.screens

object UnitLambda : () -> Unit {

    override fun invoke() {
    }
}
