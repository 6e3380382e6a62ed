package app.support

import app.models.Emotion
import app.models.Trigger
import app.models.UserMood

/** Kind 10 gives a check-in these emotions, any other kind these triggers. */
@Suppress("UNCHECKED_CAST")
class ReplaceListLambda(private val kind: Int, private val list: List<*>) : (UserMood) -> UserMood? {
    override fun invoke(mood: UserMood): UserMood? = when (kind) {
        10 -> mood.copy(emotions = list as List<Emotion>)
        else -> mood.copy(triggers = list as List<Trigger>)
    }
}
