// Stand-ins for kotlinx.serialization's internal KeyValueSerializer base (PairSerializer here) and
// the descriptor builder lambda that the copied Java app.util.concurrent.TupleSerializer uses:
// only its constructor, its descriptor and the elements it adds.
package app.util.concurrent

import app.descriptors.SerialDescriptor
import app.serialization.Serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

abstract class PairSerializer(val first: Serializer, val second: Serializer) {
    abstract val descriptor: SerialDescriptor
}

/** Adds the two elements: first and second (kind 1) or key and value. */
class DescriptorBuilder(val first: Serializer, val second: Serializer, val kind: Int) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        builder.element(if (kind == 1) "first" else "key", first.descriptor)
        builder.element(if (kind == 1) "second" else "value", second.descriptor)
    }
}
