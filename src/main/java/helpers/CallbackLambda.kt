package helpers

/** Hands a field's new text on to [callback]. */
class CallbackLambda(private val kind: Int, private val callback: (String) -> Unit) : (String) -> Unit {
    override fun invoke(text: String) = callback(text)
}
