package app.compose.field

/** The clicks of the back icons' previews, which do nothing. */
object IconButtonContents {
    val back: () -> Unit = NoOpAction
    val backAlt: () -> Unit = NoOpAction2
}
