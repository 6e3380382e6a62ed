package db

// Collection helpers under the names compiled code calls (not classes of the library).

object r_2 {
    fun <T> e1(iterable: Iterable<T>): Sequence<T> = iterable.asSequence()
}

object n_2 {
    fun <T> h0(array: Array<T>): Int = array.lastIndex
}

object u_2 {
    val e: Map<androidx.compose.ui.layout.AlignmentLine, Int> = emptyMap()
}
