package app.animation

/**
 * Every kind clears isRunning on owner.
 */
class ResetFlagAction(
    val kind: Int,
    val owner: AnimationState<*, *>,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> owner.isRunning = false
            else -> owner.isRunning = false
        }
    }
}
