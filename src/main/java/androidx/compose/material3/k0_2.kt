package androidx.compose.material3

/** The colour scheme, under the name compiled-form code casts to (not a class of the library). */
typealias k0_2 = ColorScheme
