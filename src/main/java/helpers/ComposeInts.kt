package helpers

/** What restart lambdas do to the changed flags they pass on; the source-form composables they run take none. */
object ComposeInts {
    fun updateChangedFlags(flags: Int): Int = flags
}
