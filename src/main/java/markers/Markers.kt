package markers

import androidx.compose.runtime.Composer

/** The value of a remembered slot that holds nothing yet. */
object Markers {
    val EMPTY: Any? get() = Composer.Empty
}
