package slots

import androidx.compose.runtime.Composer

/** The value of a remembered slot that holds nothing yet. */
object SlotMarkers {
    val Empty: Any? get() = Composer.Empty
}
