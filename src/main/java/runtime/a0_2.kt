package runtime

/** The composer, under the name compiled-form code casts to. */
typealias a0_2 = androidx.compose.runtime.Composer
