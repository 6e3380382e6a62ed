package recompose

/** What restart lambdas do to the changed flags they pass on; the source-form composables they run take none. */
object ChangedFlags {
    fun update(flags: Int): Int = flags
}
