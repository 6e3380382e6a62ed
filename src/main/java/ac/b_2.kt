package ac

/** A kotlinx.serialization deserializer, under the name compiled-form code casts to (not a class of the library). */
typealias b_2 = kotlinx.serialization.DeserializationStrategy<*>
