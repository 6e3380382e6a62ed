package screens

import app.compose.field.InnerTextFieldLambda

/** The notes box's decoration: [hint] under the field while [value] is empty. */
fun FieldDecorationLambda(value: String?, variant: Int, hint: String?): InnerTextFieldLambda =
    InnerTextFieldLambda(value.orEmpty(), variant, hint.orEmpty())
