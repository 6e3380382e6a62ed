package ac

import app.primitives.Lazies
import db.t_2
import app.datastore.LazyInitializer
import kotlin.reflect.KClass

class PolymorphicSerializer(
    baseClass: kotlin.reflect.KClass<*>
) : ec.b_2() {
    val baseClass: KClass<*> = baseClass

    val b: t_2 = t_2.e

    // Descriptor, built lazily.
    val c: cb.e_2 = Lazies.lazy(cb.f_2.PUBLICATION, LazyInitializer(16, this))

    /**
     * Reads the descriptor from the lazy c, built on first call rather than at construction.
     */
    override fun e(): cc.g_2 {
        return c.value as cc.g_2
    }

    override fun toString(): String {
        return "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
    }
}
