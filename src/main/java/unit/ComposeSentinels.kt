package unit

import androidx.compose.runtime.Composer

/** The value of a remembered slot that holds nothing yet. */
object ComposeSentinels {
    val EMPTY: Any? get() = Composer.Empty
}
