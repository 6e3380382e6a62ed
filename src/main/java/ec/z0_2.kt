package ec

/** A kotlinx.serialization decoder, under the name compiled-form code casts to (not a class of the library). */
typealias z0_2 = kotlinx.serialization.encoding.Decoder
