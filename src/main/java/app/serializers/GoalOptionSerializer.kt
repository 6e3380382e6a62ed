package app.serializers

import app.models.GoalOption
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

/** A trigger's related options, as a JSON array of option names. */
object GoalOptionSerializer : KSerializer<List<GoalOption>> by ListSerializer(GoalOption.serializer())
