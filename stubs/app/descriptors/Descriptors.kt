// Stand-ins for kotlinx.serialization's descriptor types as the copied Java
// app.util.concurrent.TupleSerializer names them (Java can't see Kotlin type aliases): a
// descriptor, a built class descriptor, and the MAP structure kind.
package app.descriptors

interface SerialDescriptor : kotlinx.serialization.descriptors.SerialDescriptor

class ClassDescriptor(original: kotlinx.serialization.descriptors.SerialDescriptor) :
    SerialDescriptor, kotlinx.serialization.descriptors.SerialDescriptor by original

object StructureKind {
    @JvmField
    val MAP: kotlinx.serialization.descriptors.SerialKind = kotlinx.serialization.descriptors.StructureKind.MAP
}
