package app.onboarding2

import runtime.l1_2
import onboarding.StateContent
import y6.DelayedAppearance

/**
 * Shows StateContent after a fixed 900 ms. Mode 0 passes variant 1, mode 1 variant 3, and any
 * other mode variant 4.
 */
class DelayedScreen(
    val state: l1_2<*>,
    val mode: Int,
) : (w.a0_2, j0.j_2, Int) -> Unit {

    override fun invoke(scope: w.a0_2, composer: j0.j_2, changed: Int) {
        val modifier = u0.j_2.c
        when (mode) {
            0 -> {
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 0x51) == 16) {
                    val impl = composer as j0.a0_2
                    if (impl.D()) {
                        impl.Z()
                        return
                    }
                }
                DelayedAppearance(900L, androidx.compose.foundation.layout.c_2.e(modifier),
                        kc.k_2.v(composer, -1956230751, StateContent(state, 1)), composer, 438, 0)
            }
            1 -> {
                // Mask 0x51 keeps bits 0, 4 and 6. The result is 16 only when bit 4 is set and
                // bits 0 and 6 are clear: changed 16 or 48 passes, 17 or 80 does not.
                if ((changed and 0x51) == 16) {
                    val impl = composer as j0.a0_2
                    if (impl.D()) {
                        impl.Z()
                        return
                    }
                }
                DelayedAppearance(900L, androidx.compose.foundation.layout.c_2.e(modifier),
                        kc.k_2.v(composer, 1486854734, StateContent(state, 3)), composer, 438, 0)
            }
            else -> {
                if ((changed and 0x51) == 16) {
                    val impl = composer as j0.a0_2
                    if (impl.D()) {
                        impl.Z()
                        return
                    }
                }
                DelayedAppearance(900L, androidx.compose.foundation.layout.c_2.e(modifier),
                        kc.k_2.v(composer, 892065706, StateContent(state, 4)), composer, 438, 0)
            }
        }
    }
}
