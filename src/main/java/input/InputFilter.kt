package input

/** What a filtered text field lets through: the text to keep, or null to keep the old one. */
fun interface InputFilter {
    fun filter(text: String): String?
}
