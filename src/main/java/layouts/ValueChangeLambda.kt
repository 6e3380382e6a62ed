package layouts

/** Hands a field's new text on to [onChange]. */
class ValueChangeLambda(private val changed: Int, private val kind: Int, private val onChange: ((Any?) -> Any?)?) : (Any?) -> Any? {
    override fun invoke(text: Any?): Any? = onChange?.invoke(text)
}
