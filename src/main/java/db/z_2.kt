package db

/** Collection builders under the name compiled-form code calls. */
object z_2 {
    fun c0(pairs: Array<out Pair<Any?, Any?>>): Map<Any?, Any?> = mapOf(*pairs)
}
