package screens

import app.compose.field.PlaceholderDecoration

/** The notes box's decoration: [hint] under the field while [value] is empty. */
fun FieldDecorationLambda(value: String?, variant: Int, hint: String?): PlaceholderDecoration =
    PlaceholderDecoration(value.orEmpty(), variant, hint.orEmpty())
