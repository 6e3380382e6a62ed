package app.compose

/** The flags a compiled-form restart passes on; the bridge does not read them. */
object ComposeFlags {
    fun update(flags: Int): Int = flags
}
