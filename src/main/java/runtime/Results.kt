package runtime

/** Kotlin's coroutine results in the call form compiled code uses. */
object Results {
    /** Kotlin's throwOnFailure: rethrows the failure a coroutine resumed with. */
    fun throwOnFailure(result: Any?) {
        if (result is Result<*>) result.getOrThrow()
    }
}
