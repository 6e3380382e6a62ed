package actions

/** The stats tabs' premium action, remembered for its callback. */
class CallbackWrapper(private val onAction: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() = onAction()
}
