package app.serializers

import app.models.Mood
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

/** An emotion's moods, as a JSON array of mood objects. */
object MoodListSerializer : KSerializer<List<Mood>> by ListSerializer(Mood.serializer())
