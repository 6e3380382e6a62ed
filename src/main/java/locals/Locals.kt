package locals

import androidx.compose.material3.LocalContentColor

/** Composition locals under the names compiled-form code reads them by. */
object Locals {
    val LocalContent get() = LocalContentColor
}
