package app.tags

/** A semantics property's key, by its name. */
data class SemanticsKey(val name: String)
