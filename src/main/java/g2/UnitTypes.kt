package g2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

// Unit and geometry types under the names compiled code makes them by.

typealias g_2 = androidx.compose.ui.unit.IntOffset

typealias j_2 = androidx.compose.ui.unit.LayoutDirection

/** The size a packed width and height stand for. */
fun i_2(packed: Long): IntSize = IntSize((packed shr 32).toInt(), packed.toInt())

/** The offset packed x and y floats stand for. */
fun e_2(packed: Long): Offset = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

/** A size of [value] dp. */
fun d_2(value: Int): Dp = Dp(value.toFloat())
