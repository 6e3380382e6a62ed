package db

/** List helpers under the names the mood edit calls them by. */
object CollectionUtils {
    /** The items of [first], then those of [second]. */
    fun <T> combine(first: List<T>, second: List<T>): List<T> = first + second
}
