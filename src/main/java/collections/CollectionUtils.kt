package collections

/** List helpers under the name compiled-form code calls (not a library class). */
object CollectionUtils {
    /** [list] with [item] added at its end. */
    fun appended(list: List<*>, item: Any?): List<Any?> = list + item
}
