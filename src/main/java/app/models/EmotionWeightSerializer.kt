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
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Encodes and decodes EmotionWeight as two required elements, id at index 0 and weight as a Double
 * at index 1.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object EmotionWeightSerializer : GeneratedSerializer<EmotionWeight> {
    override val descriptor: PluginGeneratedSerialDescriptor = run {
        // Passing this ties the descriptor's element types to childSerializers; the fixed serial
        // name does not follow the Kotlin class name or package.
        val serialDesc = PluginGeneratedSerialDescriptor("com.telnozo.seltaria.core.models.EmotionWeight", this, 2)
        serialDesc.addElement("id", false)
        serialDesc.addElement("weight", false)
        serialDesc
    }

    override fun serialize(encoder: Encoder, value: EmotionWeight) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.id)
        output.encodeDoubleElement(descriptor, 1, value.weight)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): EmotionWeight {
        val input = decoder.beginStructure(descriptor)
        input.decodeSequentially()
        var id: String? = null
        // 0.0 is only a placeholder; if weight is absent, the required check below throws before
        // it could reach the result.
        var weight: Double = 0.toDouble()
        // Bit 0 records id and bit 1 weight, so input with only id gives mask 1.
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
                    weight = input.decodeDoubleElement(descriptor, 1)
                    seenMask = seenMask or (1 shl 1)
                }
                else -> throw UnknownFieldException(i)
            }
        }
        // Closing the structure precedes validation; 1 and 3 is 1, not 3, so a missing weight
        // throws.
        input.endStructure(descriptor)
        // Both elements are required.
        if ((seenMask and 3) != 3) throwMissingFieldException(seenMask, 3, descriptor)
        // id!! follows the check that bit 0 was set.
        return EmotionWeight(id!!, weight)
    }

    /**
     * Index order here must match the descriptor: String for id, then Double for weight.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
            StringSerializer,
            DoubleSerializer
    )
}
