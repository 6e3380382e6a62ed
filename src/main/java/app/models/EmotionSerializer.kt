// Plugin-form serializer: it uses kotlinx.serialization's published-internal classes, as generated code does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package app.models

import app.serializers.MoodListSerializer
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
 * Encodes and decodes Emotion as a five-element structure whose element indices 0 to 4 are fixed
 * by the descriptor and shared by serialize, deserialize and childSerializers.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object EmotionSerializer : GeneratedSerializer<Emotion> {
    override val descriptor: PluginGeneratedSerialDescriptor = run {
        // Passing this lets the descriptor take its element types from childSerializers; the
        // serial name is a fixed literal, so moving or renaming Emotion leaves it unchanged.
        val serialDesc = PluginGeneratedSerialDescriptor("com.telnozo.seltaria.core.models.Emotion", this, 5)
        // false marks each element as required, matching the missing-field check in deserialize.
        serialDesc.addElement("id", false)
        serialDesc.addElement("name", false)
        serialDesc.addElement("family", false)
        serialDesc.addElement("score", false)
        serialDesc.addElement("moods", false)
        serialDesc
    }

    override fun serialize(encoder: Encoder, value: Emotion) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.id)
        output.encodeStringElement(descriptor, 1, value.name)
        output.encodeStringElement(descriptor, 2, value.family)
        output.encodeIntElement(descriptor, 3, value.score)
        // The moods list goes through MoodListSerializer, the same serializer childSerializers
        // reports for index 4.
        output.encodeSerializableElement(descriptor, 4, MoodListSerializer, value.moods)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Emotion {
        val input = decoder.beginStructure(descriptor)
        input.decodeSequentially()
        var id: String? = null
        var name: String? = null
        var family: String? = null
        var score: Int = 0
        var moods: List<Mood>? = null
        // Bit i is set once element i is read; input missing only score, for example, leaves
        // 1+2+4+16 = 23.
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
                    family = input.decodeStringElement(descriptor, 2)
                    seenMask = seenMask or (1 shl 2)
                }
                3 -> {
                    score = input.decodeIntElement(descriptor, 3)
                    seenMask = seenMask or (1 shl 3)
                }
                4 -> {
                    // If moods appears twice, the list already read is passed as the previous
                    // value the decoder may build on, while the string and int elements simply
                    // keep their last value.
                    moods = input.decodeSerializableElement(descriptor, 4, MoodListSerializer, moods)
                    seenMask = seenMask or (1 shl 4)
                }
                else -> throw UnknownFieldException(i)
            }
        }
        // The structure is closed before validation; 31 is the five low bits, so a mask of 23 from
        // a missing score fails the check and throws.
        input.endStructure(descriptor)
        // All five elements are required.
        if ((seenMask and 31) != 31) throwMissingFieldException(seenMask, 31, descriptor)
        // The mask check has already thrown unless every nullable local was assigned.
        return Emotion(id!!, name!!, family!!, score, moods!!)
    }

    /**
     * Order must match the descriptor indices, since the descriptor reads its element descriptors
     * from this array.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
            StringSerializer,
            StringSerializer,
            StringSerializer,
            IntSerializer,
            MoodListSerializer
    )
}
