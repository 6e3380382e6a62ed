package converters

import app.serialization.defaultJson
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Room's type converters: a list of ids stored as a JSON array of strings.
 */
class TypeConverters {
    /** A stored JSON array back to its ids; a NULL column gives an empty list. */
    fun getEmotions(value: String?): List<String> =
        if (value == null) emptyList() else defaultJson.decodeFromString(ListSerializer(String.serializer()), value)

    fun emotionsToString(value: List<String>): String =
        defaultJson.encodeToString(ListSerializer(String.serializer()), value)
}
