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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Encodes and decodes Reminder with all three elements optional, leaving out values equal to
 * Reminder's constructor defaults and restoring those defaults when elements are absent.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ReminderSerializer : GeneratedSerializer<Reminder> {
    override val descriptor: PluginGeneratedSerialDescriptor = run {
        // Passing this gives the descriptor its element types from childSerializers; the serial
        // name is a fixed literal.
        val serialDesc = PluginGeneratedSerialDescriptor(
                "com.telnozo.seltaria.core.models.Reminder", this, 3)
        // true marks the element optional, so decoding accepts input where it is missing.
        serialDesc.addElement("id", true)
        serialDesc.addElement("active", true)
        serialDesc.addElement("date", true)
        serialDesc
    }

    override fun serialize(encoder: Encoder, value: Reminder) {
        val output = encoder.beginStructure(descriptor)
        // Elements equal to their defaults are skipped unless the format asks for them.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.id != 0)
                output.encodeIntElement(descriptor, 0, value.id)
        // active is written only when false or when defaults are requested, since true is its
        // default.
        if (output.shouldEncodeElementDefault(descriptor, 1) || !value.active)
                output.encodeBooleanElement(descriptor, 1, value.active)
        // Example: Reminder(0, true, "08:30") in a format that omits defaults writes only this
        // date, the one value differing from its default.
        if  (output.shouldEncodeElementDefault(descriptor, 2) || value.date != "00:00")
                output.encodeStringElement(descriptor, 2, value.date)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Reminder {
        val input = decoder.beginStructure(descriptor)
        input.decodeSequentially()
        // Elements missing from the input keep Reminder's defaults.
        var id: Int = 0
        var active: Boolean = true
        // These values repeat the defaults in Reminder's constructor; changing one without the
        // other makes a skipped element decode to a different value.
        var date: String = "00:00"
        var seenMask = 0
        loop@ while (true) {
            // Elements may arrive in any order or not at all; an empty structure hits DECODE_DONE
            // at once and yields Reminder(0, true, "00:00").
            val i = input.decodeElementIndex(descriptor)
            when (i) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    id = input.decodeIntElement(descriptor, 0)
                    seenMask = seenMask or (1 shl 0)
                }
                1 -> {
                    active = input.decodeBooleanElement(descriptor, 1)
                    seenMask = seenMask or (1 shl 1)
                }
                2 -> {
                    date = input.decodeStringElement(descriptor, 2)
                    seenMask = seenMask or (1 shl 2)
                }
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        // No required-field check runs; input holding only date "07:15" gives Reminder(0, true,
        // "07:15").
        return Reminder(id, active, date)
    }

    /**
     * Index order must match the descriptor: Int id, Boolean active, String date.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
            IntSerializer,
            BooleanSerializer,
            StringSerializer
    )
}
