package errors

/** The error compiled-form code raises when a layout node is emitted outside a UI composition. */
object ComposeErrors {
    fun invalidApplier(): Nothing = throw IllegalStateException("Invalid applier")
}
