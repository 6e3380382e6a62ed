package app.seltaria.stats

/**
 * Behaves exactly like NoOpLambda: returns Unit and does nothing.
 */
object NoOpCallbackLambda : () -> Unit {
    override fun invoke() = Unit
}
