// Plugin-form serializer: it uses kotlinx.serialization's published-internal classes, as generated code does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package app.models

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Encodes and decodes Mood as three required elements in the fixed order id, name, order, which
 * serialize, deserialize and childSerializers all index by 0 to 2.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object MoodSerializer : GeneratedSerializer<Mood> {
    override val descriptor: PluginGeneratedSerialDescriptor = run {
        // Passing this lets the descriptor read element types from childSerializers; the literal
        // serial name stays the same if Mood is moved.
        val serialDesc = PluginGeneratedSerialDescriptor(
                "com.telnozo.seltaria.core.models.Mood", this, 3)
        serialDesc.addElement("id", false)
        serialDesc.addElement("name", false)
        // Every element is added as non-optional, so decoding demands all three.
        serialDesc.addElement("order", false)
        serialDesc
    }

    override fun serialize(encoder: Encoder, value: Mood) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.id)
        output.encodeStringElement(descriptor, 1, value.name)
        // order is always written, even when zero, since no element here is treated as having a
        // default.
        output.encodeIntElement(descriptor, 2, value.order)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Mood {
        val input = decoder.beginStructure(descriptor)
        input.decodeSequentially()
        var id: String? = null
        var name: String? = null
        // 0 stands in until element 2 is read; the check below throws if it never is.
        var order: Int = 0
        // A mood without order gives mask 1+2 = 3.
        var seenMask = 0
        loop@ while (true) {
            val i = input.decodeElementIndex(descriptor)
            when (i) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    id = input.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or (1 shl 0)
                }
                1 -> {
                    name = input.decodeStringElement(descriptor, 1)
                    seenMask = seenMask or (1 shl 1)
                }
                2 -> {
                    order = input.decodeIntElement(descriptor, 2)
                    seenMask = seenMask or (1 shl 2)
                }
                else -> throw UnknownFieldException(i)
            }
        }
        // With mask 3, 3 and 7 is 3, not 7, so throwMissingFieldException reports the absent order
        // element.
        input.endStructure(descriptor)
        // All three elements are required.
        if ((seenMask and 7) != 7) throwMissingFieldException(seenMask, 7, descriptor)
        // The non-null assertions run only after the check confirms bits 0 and 1.
        return Mood(id!!, name!!, order)
    }

    /**
     * Must list the serializers in descriptor index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
            StringSerializer,
            StringSerializer,
            IntSerializer
    )
}
