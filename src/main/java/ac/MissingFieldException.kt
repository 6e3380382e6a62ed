/*
 * Serialization error that also carries the names of the missing fields.
 */
package ac

import kotlinx.serialization.SerializationException

class MissingFieldException(
    val missingFields: List<String>,
    message: String?,
    cause: MissingFieldException?
) : SerializationException(message, cause)
