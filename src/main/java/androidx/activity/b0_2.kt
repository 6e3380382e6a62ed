package androidx.activity

import android.view.View
import app.telnozo.seltaria.R
import com.google.android.gms.internal.play_billing.x1_2
import kotlin.jvm.internal.Lambda

class b0_2(
    @JvmField val e: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    companion object {
        /**
         * Shared instances exist only for these modes; invoke also handles modes 12 to 15 and 17
         * to 19.
         */
        @JvmField val t = b0_2(0)
        @JvmField val u = b0_2(1)
        @JvmField val v = b0_2(2)
        @JvmField val w = b0_2(3)
        @JvmField val x = b0_2(4)
        @JvmField val y = b0_2(5)
        @JvmField val z = b0_2(6)
        @JvmField val A = b0_2(7)
        @JvmField val B = b0_2(8)
        @JvmField val C = b0_2(9)
        @JvmField val D = b0_2(10)
        @JvmField val E = b0_2(11)
        @JvmField val F = b0_2(16)
        @JvmField val G = b0_2(20)
        @JvmField val H = b0_2(21)
        @JvmField val I = b0_2(22)
        @JvmField val J = b0_2(23)
        @JvmField val K = b0_2(24)
        @JvmField val L = b0_2(25)
        @JvmField val M = b0_2(26)
        @JvmField val N = b0_2(27)
        @JvmField val O = b0_2(28)
        @JvmField val P = b0_2(29)
    }

    /**
     * Negated half of i, truncated toward zero: 10 gives -5, 7 gives -3. Modes 9 and 11 always
     * give 0.
     */
    fun a(i: Int): Int = when (e) {
        13 -> -i / 2
        12 -> -i / 2
        14 -> -i / 2
        9, 11 -> 0
        else -> -i / 2
    }

    fun b(scope: r.l_2) {}

    /**
     * Mode e chooses the conversion. Each cast throws ClassCastException if v has the wrong type;
     * modes above 28 fall to the last branch.
     */
    override fun invoke(v: Any?): Any? {
        when (e) {
            // Walks one step up the view tree; null when the parent is not a View.
            0 -> return (v as View).parent as? View
            // Null when the tag is unset or is not an a0_2.
            1 -> return (v as View).getTag(R.id.view_tree_on_back_pressed_dispatcher_owner) as? a0_2
            // Returns the Boolean unchanged; a non-Boolean throws.
            2, 3 -> return v as Boolean
            4 -> {
                // Converted into the a1.f_2.t color space before splitting into components.
                val packedValue = z0.r_2.a((v as z0.r_2).a_2, a1.f_2.t)
                return r.q_2(
                    z0.r_2.d(packedValue),
                    z0.r_2.h(packedValue),
                    z0.r_2.g(packedValue),
                    z0.r_2.e(packedValue)
                )
            }
            5 -> return r.p1_2(x, q.u_2(1, v as a1.d_2))
            6 -> {
                // High 32 bits hold the first float's raw bits; z0.r0_2.a reads the second from
                // the low half.
                val packedValue = (v as z0.r0_2).a
                return r.p_2(
                    Float.fromBits((packedValue shr 32).toInt()),
                    z0.r0_2.a(packedValue)
                )
            }
            // Masking the low half keeps a negative second float's sign extension from overwriting
            // the first float's bits.
            7 -> {
                val vector = v as r.p_2
                // First float in the high 32 bits, second in the low 32 bits.
                val packedValue = (vector.a.toBits().toLong() shl 32) or
                    (vector.b.toBits().toLong() and 0xffffffffL)
                return z0.r0_2(packedValue)
            }
            8 -> return g2.i_2(vb.v_2.h(0, 0))
            9 -> return a((v as Number).toInt())
            10 -> return g2.i_2(vb.v_2.h(0, 0))
            11 -> return a((v as Number).toInt())
            12 -> return a((v as Number).toInt())
            13 -> return a((v as Number).toInt())
            14 -> return a((v as Number).toInt())
            15 -> return a((v as Number).toInt())
            16 -> return q.s0_2.d
            // Calls the empty b and yields Unit.
            17 -> { b(v as r.l_2); return Unit }
            18 -> { b(v as r.l_2); return Unit }
            19 -> { b(v as r.l_2); return Unit }
            20 -> {
                val packedValue = (v as g2.e_2).a
                return r.p_2(g2.e_2.a(packedValue), g2.e_2.b(packedValue))
            }
            21 -> {
                val vector = v as r.p_2
                return g2.e_2(ka.f_2.b(vector.a, vector.b))
            }
            22 -> return r.o_2((v as g2.d_2).e)
            23 -> return g2.d_2((v as r.o_2).a)
            24 -> return r.o_2((v as Number).toFloat())
            25 -> return (v as r.o_2).a
            26 -> {
                // Integer pair: the high 32 bits give the first value, g2.g_2.c the second, both
                // widened to Float.
                val packedValue = (v as g2.g_2).a
                return r.p_2(
                    (packedValue shr 32).toInt().toFloat(),
                    g2.g_2.c(packedValue).toFloat()
                )
            }
            27 -> {
                val vector = v as r.p_2
                // Floats are turned back into ints by x1_2.B0 before packing, the inverse of mode
                // 26.
                return g2.g_2(gb.f_2.f(x1_2.B0(vector.a), x1_2.B0(vector.b)))
            }
            28 -> {
                val packedValue = (v as g2.i_2).a
                return r.p_2(
                    (packedValue shr 32).toInt().toFloat(),
                    g2.i_2.b(packedValue).toFloat()
                )
            }
            else -> {
                val vector = v as r.p_2
                return g2.i_2(vb.v_2.h(x1_2.B0(vector.a), x1_2.B0(vector.b)))
            }
        }
    }
}
