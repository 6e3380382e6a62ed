package ma

/** The kit's composables in the call form compiled code uses, under the name it reads them by. */
typealias g3_2 = app.compose.field.NameFields
