/*
 * An inclusive char range iterated through CharProgressionIterator with step 1; any range whose
 * first exceeds last is empty, and equals and hashCode treat every such range as the same value.
 */
package app.chars

public class CharRange(
    start: Char,
    endInclusive: Char
) : Iterable<Char> {
    public val first: Char = start
    public val last: Char = endInclusive

    override fun iterator(): Iterator<Char> = CharProgressionIterator(first, last, 1)

    public fun contains(value: Char): Boolean = first <= value && value <= last

    override fun equals(other: Any?): Boolean =
        other is CharRange && (first > last && other.first > other.last ||
                first == other.first && last == other.last)

    override fun hashCode(): Int =
        if (first > last) -1 else (31 * first.code + last.code)

    override fun toString(): String = "$first..$last"

    public companion object {
        /**
         * First is above last, so this range is empty.
         */
        public val EMPTY: CharRange = CharRange('\u0001', '\u0000')
    }
}
