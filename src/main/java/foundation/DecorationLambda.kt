package foundation

import app.compose.field.PlaceholderDecoration
import input.InputFilter

/** The filtered text field's decoration: as the notes box, the hint under the field while it is empty. */
class DecorationLambda(
    value: String,
    onValueChange: (String) -> Unit,
    filter: InputFilter,
    placeholder: String,
    kind: Int,
) : Function3<Any?, Any?, Any?, Any> by PlaceholderDecoration(value, 1, placeholder)
