package cb

// Kotlin types and values under the names compiled-form code uses.

typealias h_2<A, B> = Pair<A, B>

object v_2 {
    val a: Unit = Unit
}
