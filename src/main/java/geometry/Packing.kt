package geometry

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

// Geometry values packed into one Long (x or width in the high half), as compiled code hands them on.

/** The offset packed x and y floats stand for. */
fun unpackOffset(packed: Long): Offset = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

/** Two ints packed into one Long, as IntOffset and IntSize hold them. */
fun packInts(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)

/** The size a packed width and height stand for. */
fun unpackIntSize(packed: Long): IntSize = IntSize((packed shr 32).toInt(), packed.toInt())

/** The offset a packed x and y stand for. */
fun unpackIntOffset(packed: Long): IntOffset = IntOffset((packed shr 32).toInt(), packed.toInt())
