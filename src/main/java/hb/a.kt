package hb

/** The coroutine intrinsics under the name compiled code reads (not a class of the library). */
object a {
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
