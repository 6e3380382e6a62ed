// Stand-ins for kotlinx.serialization's descriptor builders in the form the copied Java
// app.util.concurrent.TupleSerializer calls them (as ComposeHelpersKt statics).
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.helpers

import app.descriptors.ClassDescriptor
import app.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor

/**
 * The wrapper compares by identity, unlike the library's built descriptor, as delegation passes on
 * no equals.
 */
fun buildClassDescriptor(name: String, typeParameters: Array<SerialDescriptor>, builder: (ClassSerialDescriptorBuilder) -> Unit) =
    ClassDescriptor(buildClassSerialDescriptor(name, *typeParameters) { builder(this) })

fun buildStructureDescriptor(name: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>, builder: (ClassSerialDescriptorBuilder) -> Unit) =
    ClassDescriptor(buildSerialDescriptor(name, kind, *typeParameters) { builder(this) })
