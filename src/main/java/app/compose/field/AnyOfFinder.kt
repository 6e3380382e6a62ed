/*
 * Acts as a two-argument function whose meaning follows mode: in mode 0 invoke takes a composer
 * and changed flags and draws payload, otherwise it takes a sequence and start index and returns
 * findMatch's (index, length) pair or null. Each path casts payload, so it must be a content
 * function, a CharArray or a List<String> to match mode.
 */
package app.compose.field

import androidx.compose.runtime.Composer
// Mode 0 renders content, mode 1 searches for any of the chars, any other mode for any of the strings.
internal class AnyOfFinder(
    private val ignoreCase: Boolean,
    private val mode: Int,
    private val payload: Any
) : Function2<Any?, Any?, Any?> {

    /**
     * Fixes mode 0, and enabled is stored as ignoreCase, which mode 0 hands to backHandler as its
     * first argument.
     */
    internal constructor(
        enabled: Boolean,
        content: Function1<*, *>
    ) : this(enabled, 0, content)

    fun findMatch(startIndex: Int, sequence: CharSequence): Pair<Int, Int>? {
        if (mode == 1) {
            val chars = payload as CharArray
            // A char match always has length 1, and a negative index means nothing was found.
            val index = sequence.indexOfAny(chars, startIndex, ignoreCase)
            return if (index >= 0) Pair(index, 1) else null
        }

        @Suppress("UNCHECKED_CAST")
        val list = payload as List<String>
        // A single case-sensitive string needs no per-index scan, because indexOf finds it
        // directly.
        if (!ignoreCase && list.size == 1) {
            val s = list.single()
            val simple = sequence.indexOf(s, startIndex, false)
            return if (simple >= 0) Pair(simple, s.length) else null
        }

        // A negative start is clamped to 0, and the range runs through sequence.length inclusive
        // so an empty string can still match at the end; a start past the end gives an empty range
        // and null.
        val startIndex2 = maxOf(startIndex, 0)
        val intRange = startIndex2..sequence.length
        when (sequence) {
            is String -> {
                val first = intRange.first
                val last = intRange.last
                val step = 1
                if ((step > 0 && first <= last) || (step < 0 && last <= first)) {
                    var index = first
                    while (true) {
                        // At each index the first string in list order that matches wins, not the
                        // longest: the list ["ab", "abc"] on "xabc" from 0 returns (1, 2).
                        val str = list.find { string: String ->
                            string.regionMatches(0, sequence, index, string.length, ignoreCase)
                        }
                        if (str != null) return Pair(index, str.length)
                        if (index == last) return null
                        index += step
                    }
                }
            }
            else -> {
                val first2 = intRange.first
                val last2 = intRange.last
                val step2 = 1
                if ((step2 > 0 && first2 <= last2) || (step2 < 0 && last2 <= first2)) {
                    var index = first2
                    while (true) {
                        val str = list.find { string: String ->
                            string.regionMatches(0, sequence, index, string.length, ignoreCase)
                        }
                        if (str != null) return Pair(index, str.length)
                        if (index == last2) return null
                        index += step2
                    }
                }
            }
        }
        return null
    }

    override operator fun invoke(first: Any?, second: Any?): Any? {
        if (mode == 0) {
            val composer = first as Composer
            // With second = 2, 2 and 0xb is 2, so a skipping composer jumps to the group end
            // instead of drawing.
            if (((second as Number).toInt() and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                FieldRows.backHandler(
                    ignoreCase,
                    payload as Function1<Composer, Unit>,
                    composer,
                    0,
                    0
                )
            }
            return Unit
        }
        val sequence = first as CharSequence
        val startIndex = (second as Number).toInt()
        return findMatch(startIndex, sequence)
    }
}
