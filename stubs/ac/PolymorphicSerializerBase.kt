// Stand-in for kotlinx.serialization's AbstractPolymorphicSerializer, which the copied
// ac.PolymorphicSerializer extends: only its descriptor.
package ac

import kotlinx.serialization.descriptors.SerialDescriptor

abstract class PolymorphicSerializerBase {
    abstract fun descriptor(): SerialDescriptor
}
