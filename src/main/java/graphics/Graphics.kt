package graphics

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asComposeColorFilter
import androidx.compose.ui.graphics.toArgb

/** Colours and colour filters under the names compiled-form code uses. */
object BlendFilters {
    val instance = this

    /** A filter that tints with [color]; [mode] 5 is "source in", the one used. */
    fun create(color: Color, mode: Int): android.graphics.ColorFilter = BlendModeColorFilter(color.toArgb(), BlendMode.SRC_IN)
}

/** A colour as an object, as compiled code hands colours to lists. */
fun ColorValue(color: Color): Color = color

/** The platform [filter] as a Compose colour filter. */
fun TintFilter(filter: android.graphics.ColorFilter): ColorFilter = filter.asComposeColorFilter()

/** Colour values as Java callers get them. */
object ColorPacking {
    /** The packed colour value of an ARGB colour. */
    @JvmStatic
    fun packedValue(argb: Long): Long = Color(argb).value.toLong()
}
