package app.compose.field

/** The clicks of the back icons' previews, which do nothing. */
object IconButtonContents {
    val back: () -> Unit = NoOpAction
    val backAlt: () -> Unit = NoOpAction2
}

/** The decoration of the body-style text field: the hint under the field while it is empty. */
typealias PlaceholderDecoration = InnerTextFieldLambda
