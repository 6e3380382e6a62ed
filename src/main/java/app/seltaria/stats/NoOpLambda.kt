package app.seltaria.stats

/**
 * A single shared no-argument callback whose invoke does nothing.
 */
object NoOpLambda : () -> Unit {
    override fun invoke() = Unit
}
