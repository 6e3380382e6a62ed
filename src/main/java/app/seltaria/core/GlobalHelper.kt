/*
 * Gathers small stateless helpers in one class: a color parser for Lottie's JsonReader, an
 * indication drawer that adds nothing, fixed-result stubs and companion constants. The companion
 * instances are separate GlobalHelper objects with no state, so they behave alike; NO_INDICATION
 * is the one NoIndicationFactory gives to Compose. The alignments are BiasAlignment values on the
 * -1 to 1 scale, and triangleArea works on a flat six-float array.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.seltaria.core

import androidx.compose.foundation.IndicationInstance
import androidx.compose.ui.BiasAlignment as Alignment2D
import androidx.compose.ui.BiasAlignment.Horizontal as HorizontalAlignment
import androidx.compose.ui.BiasAlignment.Vertical as VerticalAlignment
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

import android.graphics.Color

import com.airbnb.lottie.parser.moshi.JsonReader

/** Stateless implementation of several small interfaces, with alignment constants and a triangle-area helper. */
class GlobalHelper : IndicationInstance {

    fun currentTimeMillis(): Long = System.currentTimeMillis()

    /**
     * A leading BEGIN_ARRAY means the components are wrapped, so the array is
     * opened here and closed after the last component.
     */
    fun parseColor(reader: JsonReader, scale: Float): Any {
        val leadInArray =
            reader.peek() == JsonReader.Token.BEGIN_ARRAY
        if (leadInArray) reader.beginArray()

        // Expects at least three numbers; they stay doubles until the final conversion.
        var r = reader.nextDouble()
        var g = reader.nextDouble()
        var b = reader.nextDouble()
        // Alpha is read only when a NUMBER follows; otherwise the color is opaque at 1.0.
        var a = when (reader.peek()) {
            JsonReader.Token.NUMBER -> reader.nextDouble()
            else -> 1.0
        }

        if (leadInArray) reader.endArray()
        // Scaling happens only when all three color channels are at most 1.0. For example, [0.5,
        // 0.25, 1.0] becomes 127.5, 63.75 and 255, with the default alpha going to 255. Pure white
        // written as [1, 1, 1] also counts as normalized.
        if (r <= 1.0 && g <= 1.0 && b <= 1.0) {
            r *= 255
            g *= 255
            b *= 255
            if (a <= 1.0) a *= 255
        }

        // toInt truncates rather than rounds, so 127.5 becomes 127 and the example above yields
        // argb(255, 127, 63, 255).
        return Color.argb(a.toInt(), r.toInt(), g.toInt(), b.toInt())
    }

    /**
     * Draws the content only, no indication over it.
     */
    override fun ContentDrawScope.drawIndication() {
        drawContent()
    }

    /**
     * These give fixed results whatever the input: null for any size, -1 for any key, and cancel
     * has no effect.
     */
    fun createEmpty(size: Int) = null
    fun indexOfKey(key: Any) = -1
    fun cancel() {}

    companion object {
        /**
         * Each field is a distinct object, so they differ only by reference identity.
         */
        @JvmField val NO_INDICATION = GlobalHelper()
        @JvmField val INSTANCE_T = GlobalHelper()
        @JvmField val SHARED_I = GlobalHelper()
        @JvmField val SHARED_J = GlobalHelper()
        @JvmField val SHARED_K = GlobalHelper()
        @JvmField val SHARED_L = GlobalHelper()
        @JvmField val SHARED_M = GlobalHelper()
        @JvmField val SHARED_N = GlobalHelper()
        @JvmField val SHARED_O = GlobalHelper()
        @JvmField val SHARED_P = GlobalHelper()
        @JvmField val SHARED_Q = GlobalHelper()
        @JvmField val SHARED_R = GlobalHelper()
        @JvmField val SHARED_S = GlobalHelper()

        /**
         * The first argument is the horizontal bias and the second the vertical; -1 means start or
         * top, 0 centre, 1 end or bottom.
         */
        @JvmField val TOP_START = Alignment2D(-1.0f, -1.0f)
        @JvmField val TOP_CENTER = Alignment2D(0.0f, -1.0f)
        @JvmField val TOP_END = Alignment2D(1.0f, -1.0f)

        @JvmField val CENTER_START = Alignment2D(-1.0f, 0.0f)
        @JvmField val CENTER = Alignment2D(0.0f, 0.0f)
        @JvmField val CENTER_END = Alignment2D(1.0f, 0.0f)

        @JvmField val BOTTOM_CENTER = Alignment2D(0.0f, 1.0f)
        @JvmField val BOTTOM_END = Alignment2D(1.0f, 1.0f)

        @JvmField val HORIZONTAL_START = HorizontalAlignment(-1.0f)
        @JvmField val HORIZONTAL_CENTER = HorizontalAlignment(0.0f)
        @JvmField val HORIZONTAL_END = HorizontalAlignment(1.0f)

        @JvmField val VERTICAL_TOP = VerticalAlignment(-1.0f)
        @JvmField val VERTICAL_CENTER = VerticalAlignment(0.0f)
        @JvmField val VERTICAL_BOTTOM = VerticalAlignment(1.0f)

        /** Area of the triangle `[x1, y1, x2, y2, x3, y3]`, always non-negative. */
        @JvmStatic
        fun triangleArea(coords: FloatArray): Float {
            // Only indices 0 to 5 are read: a shorter array throws and extra elements are ignored.
            val x1 = coords[0]
            val y1 = coords[1]
            val x2 = coords[2]
            val y2 = coords[3]
            val x3 = coords[4]
            val y3 = coords[5]
            // Half the shoelace cross-product sum. For (0,0), (4,0) and (0,3), only x2*y3 = 12 is
            // non-zero, giving 6. The sign follows vertex winding, which is why it is negated when
            // below zero.
            val area = (x1 * y2 + y1 * x3 + x2 * y3 - y2 * x3 - y1 * x2 - x1 * y3) * 0.5f
            return if (area < 0) -area else area
        }
    }
}
