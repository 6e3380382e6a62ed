/*
 * One-argument function object whose integer mode, fixed at construction, picks which conversion
 * invoke performs. The companion holds ready-made instances for most modes. Most modes convert
 * Compose values into animation vectors and back: Color, Offset, DpOffset, Dp, Float, IntOffset
 * and IntSize. The rest read a view's parent or back-dispatcher tag, pass a Boolean through,
 * return fixed values, or derive a number through a. Paired modes are inverses, so a value sent
 * through one and then its partner comes back equal, apart from rounding in the integer pairs.
 */
package androidx.activity

import android.view.View
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.VectorConverter
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.telnozo.seltaria.R
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt

/**
 * Extends Lambda with arity 1, so each instance can be passed wherever a one-argument Kotlin
 * function is expected.
 */
class ConversionLambda(
    @JvmField val mode: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Shared instances, one per listed mode. Modes 12 to 15 and 17 to 19 have no instance here,
     * but invoke still handles them on an instance built directly.
     */
    companion object {
        @JvmField val t = ConversionLambda(0)
        @JvmField val u = ConversionLambda(1)
        @JvmField val v = ConversionLambda(2)
        @JvmField val w = ConversionLambda(3)
        @JvmField val x = ConversionLambda(4)
        @JvmField val y = ConversionLambda(5)
        @JvmField val z = ConversionLambda(6)
        @JvmField val A = ConversionLambda(7)
        @JvmField val B = ConversionLambda(8)
        @JvmField val C = ConversionLambda(9)
        @JvmField val D = ConversionLambda(10)
        @JvmField val E = ConversionLambda(11)
        @JvmField val F = ConversionLambda(16)
        @JvmField val G = ConversionLambda(20)
        @JvmField val H = ConversionLambda(21)
        @JvmField val I = ConversionLambda(22)
        @JvmField val J = ConversionLambda(23)
        @JvmField val K = ConversionLambda(24)
        @JvmField val L = ConversionLambda(25)
        @JvmField val M = ConversionLambda(26)
        @JvmField val N = ConversionLambda(27)
        @JvmField val O = ConversionLambda(28)
        @JvmField val P = ConversionLambda(29)
    }

    /**
     * Every mode except 9 and 11 gives -i / 2, and integer division truncates toward zero. For
     * example, i = 7 gives -3 and i = -7 gives 3. Modes 9 and 11 always give 0.
     */
    fun a(i: Int): Int = when (mode) {
        13 -> -i / 2
        12 -> -i / 2
        14 -> -i / 2
        9, 11 -> 0
        else -> -i / 2
    }

    /**
     * Does nothing with its argument; modes 17 to 19 call it and then return Unit.
     */
    fun b(scope: Any?) {}

    /**
     * The mode chooses the conversion. Each cast throws ClassCastException if v has the wrong type;
     * modes above 28 fall to the last branch.
     */
    override fun invoke(v: Any?): Any? {
        when (mode) {
            // Null when the view has no parent or its parent is not a View.
            0 -> return (v as View).parent as? View
            // Null when the tag is unset or is not an OnBackPressedDispatcherOwner.
            1 -> return (v as View).getTag(R.id.view_tree_on_back_pressed_dispatcher_owner) as? OnBackPressedDispatcherOwner
            // The argument is returned unchanged, only checked to be a Boolean.
            2, 3 -> return v as Boolean
            4 -> {
                // Converted into the Oklab color space before splitting into components.
                val packedValue = (v as Color).convert(ColorSpaces.Oklab)
                // Components are stored with alpha first, then red, green and blue of the
                // converted color.
                return AnimationVector4D(
                    packedValue.alpha,
                    packedValue.red,
                    packedValue.green,
                    packedValue.blue
                )
            }
            // Returns the Color converter for the given color space, not a vector.
            5 -> return Color.VectorConverter(v as ColorSpace)
            6 -> {
                // x and y of the offset become the vector's two values.
                val packedValue = v as Offset
                return AnimationVector2D(
                    packedValue.x,
                    packedValue.y
                )
            }
            // Inverse of mode 6: the vector's two values become the offset's x and y.
            7 -> {
                val vector = v as AnimationVector2D
                return Offset(vector.v1, vector.v2)
            }
            // Modes 8 and 10 ignore the argument and always give a zero size.
            8 -> return IntSize(0, 0)
            // For modes 9 and 11, a returns 0, so the result is 0 whatever the number, though v
            // must still be a Number.
            9 -> return a((v as Number).toInt())
            10 -> return IntSize(0, 0)
            11 -> return a((v as Number).toInt())
            // Modes 12 to 15 give -i / 2. For example, 10 gives -5; mode 15 reaches a's else
            // branch, which gives the same result.
            12 -> return a((v as Number).toInt())
            13 -> return a((v as Number).toInt())
            14 -> return a((v as Number).toInt())
            15 -> return a((v as Number).toInt())
            // Mode 16 ignores its argument and always returns null.
            16 -> return null
            17 -> { b(v); return Unit }
            18 -> { b(v); return Unit }
            19 -> { b(v); return Unit }
            // Uses the raw float values of the two Dp coordinates.
            20 -> {
                val packedValue = v as DpOffset
                return AnimationVector2D(packedValue.x.value, packedValue.y.value)
            }
            21 -> {
                // Inverse of mode 20: both floats are wrapped back as Dp.
                val vector = v as AnimationVector2D
                return DpOffset(vector.v1.dp, vector.v2.dp)
            }
            // Modes 22 and 23 are inverses, moving a Dp's float value in and out of a one-value
            // vector.
            22 -> return AnimationVector1D((v as Dp).value)
            23 -> return Dp((v as AnimationVector1D).value)
            // Any Number is widened or narrowed to Float, for example Int 3 becomes 3.0f. Mode 25
            // reads that Float back.
            24 -> return AnimationVector1D((v as Number).toFloat())
            25 -> return (v as AnimationVector1D).value
            26 -> {
                // Integer pair: x and y, both widened to Float.
                val packedValue = v as IntOffset
                return AnimationVector2D(
                    packedValue.x.toFloat(),
                    packedValue.y.toFloat()
                )
            }
            27 -> {
                val vector = v as AnimationVector2D
                // Floats are rounded back into ints, the inverse of mode 26.
                return IntOffset(vector.v1.roundToInt(), vector.v2.roundToInt())
            }
            // Width and height become the vector's two values, widened to Float.
            28 -> {
                val packedValue = v as IntSize
                return AnimationVector2D(
                    packedValue.width.toFloat(),
                    packedValue.height.toFloat()
                )
            }
            else -> {
                // Reached by mode 29 and by any mode not matched above, including negative ones.
                // roundToInt sends ties toward positive infinity (2.5 gives 3, -2.5 gives -2) and
                // throws on NaN.
                val vector = v as AnimationVector2D
                return IntSize(vector.v1.roundToInt(), vector.v2.roundToInt())
            }
        }
    }
}
