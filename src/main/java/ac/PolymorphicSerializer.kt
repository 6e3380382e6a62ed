package ac

import app.primitives.Lazies
import app.datastore.LazyInitializer
import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.SerialDescriptor

class PolymorphicSerializer(
    baseClass: kotlin.reflect.KClass<*>
) : PolymorphicSerializerBase() {
    val baseClass: KClass<*> = baseClass

    val annotations: List<Annotation> = emptyList()

    // Descriptor, built lazily.
    val descriptorLazy: Lazy<*> = Lazies.lazy(LazyThreadSafetyMode.PUBLICATION, LazyInitializer(16, this))

    /**
     * Reads the descriptor from its lazy holder, built on first call rather than at construction.
     */
    override fun descriptor(): SerialDescriptor {
        return descriptorLazy.value as SerialDescriptor
    }

    override fun toString(): String {
        return "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
    }
}
