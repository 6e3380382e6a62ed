package gb

/** A continuation, under the name compiled code declares it by. */
typealias d_2 = kotlin.coroutines.Continuation<Any?>
