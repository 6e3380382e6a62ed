/*
 * Exposes a read-only window onto part of another list by shifting each index by the offset.
 */
package app.util.collections

import java.util.Objects.checkFromToIndex as checkRangeIndexes
import java.util.Objects.checkIndex as checkElementIndex
import java.util.RandomAccess

// A view over the range [offset, endIndex) of source; elements are not copied.
class SubList(
    private val source: AbstractList<Any?>,
    private val offset: Int,
    endIndex: Int,
) : AbstractList<Any?>(), RandomAccess {

    init {
        // Throws IndexOutOfBoundsException unless 0 <= offset <= endIndex <= source.size.
        checkRangeIndexes(offset, endIndex, source.size)
    }

    /**
     * Fixed at construction, so later size changes in source are not reflected here.
     */
    override val size: Int = endIndex - offset

    override fun get(index: Int): Any? {
        checkElementIndex(index, size)
        return source[offset + index]
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<Any?> {
        checkRangeIndexes(fromIndex, toIndex, size)
        // Builds directly on source, so nested views add their offsets: offset 2 with subList(1,
        // 3) gives SubList(source, 3, 5).
        return SubList(source, offset + fromIndex, offset + toIndex)
    }
}
