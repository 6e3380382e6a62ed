package app.mood.edit

/**
 * Shared no-op for callbacks that must be given but do nothing.
 */
object EmptyActionLambda : Function0<Unit> {
    override fun invoke() = Unit
}
