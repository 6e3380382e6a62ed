/*
 * Supplies default values through a no-argument function chosen by `kind`, and the companion holds
 * one instance per used kind so callers share them. Some kinds build a fresh object on every call,
 * while others return constants, shared values or null. Kinds the when does not match, such as the
 * 7 to 9 behind the NO_OP fields, return Unit.
 */
package app.ui

import android.os.Looper
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.AndroidPathMeasure
import androidx.compose.ui.graphics.Color
import java.util.UUID
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.TextStyle

/** Shared no-argument factories that produce default values. */
class DefaultFactory(val kind: Int) : () -> Any?  {

    override fun invoke(): Any? = when (kind) {
        30 -> app.selection.SelectionColorsDefaults.defaultSelectionColors
        29 -> Unit
        // Each call wraps a new platform PathMeasure, so separate calls never share one measure's
        // path.
        28 -> AndroidPathMeasure(android.graphics.PathMeasure())
        27 -> null
        26 -> null
        // A new empty LinkedHashMap is made on each call.
        25 -> r0.h_2(LinkedHashMap())
        24 -> {
            val mainLooper = Looper.getMainLooper()
            // The Choreographer clock is used whenever a main looper exists; otherwise the
            // fallback clock is used.
            if (mainLooper != null) DefaultChoreographerFrameClock
            else SdkStubsFallbackFrameClock
        }
        23 -> androidx.compose.material3.Typography()
        22 -> tokens.SharedDefaults.value
        21 -> 0.dp
        20 -> androidx.compose.material3.Shapes()
        19 -> null
        18 -> true
        17 -> Color.Black
        16 -> lightColorScheme()
        15 -> TextStyle.Companion.Default
        14 -> f0.d0_2.b
        13 -> null
        12 -> null
        11 -> w.f0_2()
        10 -> false
        5 -> s.b2_2()
        4 -> s.k0_2.a_2
        3 -> null
        2 -> null
        1 -> null
        // Each call makes a new random UUID string, so results differ between calls.
        0 -> UUID.randomUUID().toString()
        else -> Unit
    }

    companion object {
        /**
         * These fields are built once when the companion is initialised and are reused by every
         * caller.
         */
        @JvmField val RANDOM_UUID = DefaultFactory(0)
        @JvmField val NO_VALUE_1 = DefaultFactory(1)
        @JvmField val NO_VALUE_2 = DefaultFactory(2)
        @JvmField val NO_VALUE_3 = DefaultFactory(3)
        @JvmField val SHARED_INSTANCE_1 = DefaultFactory(4)
        @JvmField val NEW_INSTANCE_1 = DefaultFactory(5)
        @JvmField val NO_OP_1 = DefaultFactory(7)
        @JvmField val NO_OP_2 = DefaultFactory(8)
        @JvmField val NO_OP_3 = DefaultFactory(9)
        @JvmField val FALSE_VALUE = DefaultFactory(10)
        @JvmField val NEW_INSTANCE_2 = DefaultFactory(11)
        @JvmField val NO_VALUE_4 = DefaultFactory(12)
        @JvmField val NO_VALUE_5 = DefaultFactory(13)
        @JvmField val SHARED_INSTANCE_2 = DefaultFactory(14)
        @JvmField val SHARED_INSTANCE_3 = DefaultFactory(15)
        @JvmField val LIGHT_COLOR_SCHEME = DefaultFactory(16)
        @JvmField val BLACK = DefaultFactory(17)
        @JvmField val TRUE_VALUE = DefaultFactory(18)
        @JvmField val NO_VALUE_6 = DefaultFactory(19)
        @JvmField val NEW_INSTANCE_3 = DefaultFactory(20)
        @JvmField val NEW_INSTANCE_4 = DefaultFactory(21)
        @JvmField val SHARED_INSTANCE_4 = DefaultFactory(22)
        @JvmField val NEW_INSTANCE_5 = DefaultFactory(23)
        @JvmField val FRAME_CLOCK = DefaultFactory(24)
        @JvmField val NEW_INSTANCE_6 = DefaultFactory(25)
        @JvmField val NO_VALUE_7 = DefaultFactory(26)
        @JvmField val NO_VALUE_8 = DefaultFactory(27)
        @JvmField val PATH_MEASURE = DefaultFactory(28)
        @JvmField val NO_OP_4 = DefaultFactory(29)
        /**
         * This field and the next both use kind 30, so they are separate instances that return the
         * same selection colors.
         */
        @JvmField val selectionColorsFactory = DefaultFactory(30)
        @JvmField val textSelectionFactory = DefaultFactory(30)
    }
}
