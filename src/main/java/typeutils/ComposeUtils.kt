package typeutils

/** What restart lambdas do to the changed flags they pass on; the source-form composables they run take none. */
object ComposeUtils {
    fun updateChangedFlags(flags: Int): Int = flags
}
