package app.serial.elements

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

// The descriptors of kotlinx.serialization's JSON element serializers, which the JSON element
// lambdas hand out.

object PrimitiveElementSerializer {
    val descriptor: SerialDescriptor get() = JsonPrimitive.serializer().descriptor
}

object NullElementSerializer {
    val descriptor: SerialDescriptor get() = JsonNull.serializer().descriptor
}

object LiteralElementSerializer {
    val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
}

object ObjectElementSerializer {
    val descriptor: SerialDescriptor get() = JsonObject.serializer().descriptor
}

object ArrayElementSerializer {
    val descriptor: SerialDescriptor get() = JsonArray.serializer().descriptor
}
