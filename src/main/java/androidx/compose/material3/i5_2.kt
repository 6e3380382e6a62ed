package androidx.compose.material3

/** A time picker's state, under the name compiled-form code uses (not a class of the library). */
@OptIn(ExperimentalMaterial3Api::class)
typealias i5_2 = TimePickerState

/** A 24-hour time picker's state at [hour]:[minute]. */
@OptIn(ExperimentalMaterial3Api::class)
fun i5_2(hour: Int, minute: Int): TimePickerState = TimePickerState(hour, minute, true)
