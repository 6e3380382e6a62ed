package cc

/** A kotlinx.serialization descriptor, under the name compiled code declares it by. */
typealias g_2 = kotlinx.serialization.descriptors.SerialDescriptor
