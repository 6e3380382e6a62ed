/*
 * Walks chars from first toward last by step; 'a' to 'c' with step 1 yields a, b, c. pending
 * tracks whether last is still due, so a range running against step yields nothing.
 */
package app.chars

public class CharProgressionIterator(
    first: Char,
    last: Char,
    private val step: Int
) : Iterator<Char> {
    private val last: Int = last.code
    private var pending: Boolean =
        if (step > 0) first.compareTo(last) <= 0 else first.compareTo(last) >= 0
    private var next: Int = if (pending) first.code else last.code

    override fun hasNext(): Boolean = pending

    override fun next(): Char {
        val value = next
        if (value == last) {
            // The reminder was already returned, so a further call throws.
            if (!pending) throw NoSuchElementException()
            pending = false
        } else {
            next = value + step
        }
        return value.toChar()
    }
}
