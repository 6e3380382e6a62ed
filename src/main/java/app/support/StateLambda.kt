/*
 * Wraps one State and a kind in a single-argument function object whose invoke reads state.value
 * on every call, so each call sees the current value. Kinds 0 and 1 set a graphics layer's alpha.
 * Kinds 3 and 5 pass the argument to a callback held in the state, and kind 4 returns a mapped
 * float. Any kind above 6 builds an offset from the rounded value.
 */
package app.support

import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.runtime.State

internal class StateLambda(
    @JvmField val state: State<*>,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Both branches set the same alpha, and the state value must be a Number; a Double 0.5 becomes
     * 0.5f.
     */
    fun applyAlpha(layerScope: GraphicsLayerScope) {
        when (kind) {
            0 -> {
                layerScope.alpha = (state.value as Number).toFloat()
            }

            else -> {
                // Reads the shared default, which loads its holder class.
                val defaultSpec = TransitionDefaults.defaultSpec
                layerScope.alpha = (state.value as Number).toFloat()
            }
        }
    }

    /**
     * Kinds 0 to 3 and 5 return Unit, while kinds 4, 6 and above return a computed value.
     */
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0, 1 -> {
                applyAlpha(p1 as GraphicsLayerScope)
                return Unit
            }

            2 -> {
                val semantics = p1 as SemanticsPropertyReceiver
                (semantics as SemanticsConfiguration).set(
                    s.r1_2.a,
                    s.p1_2(state, 0),
                )
                return Unit
            }

            3 -> {
                (state.value as Function1<Float, Any?>).invoke((p1 as Number).toFloat())
                return Unit
            }

            4 -> {
                // The argument is converted with toFloat, so an Int 2 is passed as 2.0f.
                return (state.value as Function1<Float, Float>).invoke((p1 as Number).toFloat())
            }

            5 -> {
                // The packed value is copied into a new Offset before the call.
                val packed = (p1 as Offset).packed
                (state.value as Function1<Offset, Any?>).invoke(geometry.unpackOffset(packed))
                return Unit
            }

            6 -> {
                return c.c_2(9, state)
            }

            else -> {
                // roundToInt rounds halves up, so 2.5f gives x = 3 and -2.5f gives x = -2. y is
                // always 0, and a NaN value throws IllegalArgumentException.
                val packed = geometry.packInts((state.value as Number).toFloat().roundToInt(), 0)
                return geometry.unpackIntOffset(packed)
            }
        }
    }
}
