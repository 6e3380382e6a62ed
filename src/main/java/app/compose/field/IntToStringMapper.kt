/*
 * Reusable function object that turns an Int into its decimal string.
 */
package app.compose.field

object IntToStringMapper : (Int) -> String {
    override fun invoke(value: Int): String {
        return value.toString()
    }
}
