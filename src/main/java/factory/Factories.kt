package factory

/** Collection factories under the name compiled-form code calls (not a library class). */
object Factories {
    fun mapOfPair(pair: Pair<String, Any?>): Map<String, Any?> = mapOf(pair)
}
