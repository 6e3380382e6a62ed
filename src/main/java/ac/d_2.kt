package ac

import kotlinx.serialization.SerializationException as i_2

/**
 * Exception that carries the missing field names alongside message and cause.
 */
class d_2(
    val missingFields: List<String>,
    message: String?,
    cause: d_2?
) : i_2(message, cause)
