package app.serial.descriptors

/** A serial descriptor, under the name the JSON element lambdas use. */
typealias ElementDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
