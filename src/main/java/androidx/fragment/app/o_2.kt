package androidx.fragment.app

/** Kotlin's KotlinNothingValueException, under the name compiled code throws (not a class of the library). */
class o_2(message: String?) : RuntimeException(message)
