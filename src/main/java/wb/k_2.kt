package wb

/** Sequence operations under the names compiled code calls (not a class of the library). */
object k_2 {
    fun <T, R> a1(sequence: Sequence<T>, transform: (T) -> R): Sequence<R> = sequence.map(transform)

    fun <T : Comparable<T>> c1(sequence: Sequence<T?>): T? = sequence.filterNotNull().maxOrNull()
}
