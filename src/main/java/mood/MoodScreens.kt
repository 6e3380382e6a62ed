package mood

import androidx.compose.runtime.Composer
import app.compose.compose
import java.time.LocalDate

/** Route screens in the call form the navigation uses. */
object MoodScreens {
    /** The check-in for [date]; [moodId] preselects a mood ("" for none). */
    fun MoodEntryScreen(date: LocalDate, moodId: String, onSaved: () -> Unit, onBack: () -> Unit, composer: Composer, changed: Int) =
        composer.compose { app.checkin.MoodEntryScreen(date, moodId, onSaved, onBack) }

    /** The daily assistant chat. */
    fun AssistantScreen(modifier: Any?, onBack: () -> Unit, onTipFeedback: () -> Unit, composer: Composer, changed: Int, default: Int) =
        composer.compose { app.assistant3.AssistantScreen(onBack, onTipFeedback) }

    /** Settings: the emotional goal. */
    fun EmotionalGoalScreen(onBack: () -> Unit, composer: Composer, changed: Int, default: Int) =
        composer.compose { app.settings.EmotionalGoalScreen(onBack) }
}
