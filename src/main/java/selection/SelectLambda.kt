package selection

import app.models.Emotion
import app.models.Trigger
import app.models.UserMood

/**
 * Kind 21 adds the emotion to a check-in or takes it away, any other kind the trigger. A null
 * trigger changes nothing, so nothing is saved.
 */
class SelectLambda(private val kind: Int, private val item: Any?) : (UserMood) -> UserMood? {
    override fun invoke(mood: UserMood): UserMood? = when (kind) {
        21 -> {
            val emotion = item as Emotion
            val chosen = mood.emotions.any { it.id == emotion.id }
            mood.copy(emotions = if (chosen) mood.emotions.filterNot { it.id == emotion.id } else mood.emotions + emotion)
        }
        else -> (item as Trigger?)?.let { trigger ->
            val chosen = mood.triggers.any { it.id == trigger.id }
            mood.copy(triggers = if (chosen) mood.triggers.filterNot { it.id == trigger.id } else mood.triggers + trigger)
        }
    }
}
