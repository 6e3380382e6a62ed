package flags

/** What restart lambdas do to the changed flags they pass on; the source-form composables they run take none. */
object ChangedFlags {
    fun updateChangedFlags(flags: Int): Int = flags
}
