package d0

// The keyboard options of a text field, under the names compiled code declares them by.

typealias v0_2 = androidx.compose.foundation.text.KeyboardActions

typealias w0_2 = androidx.compose.foundation.text.KeyboardOptions
