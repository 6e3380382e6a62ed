package mood

import androidx.compose.runtime.Composer
import app.assistant3.AssistantScreen
import app.compose.compose
import app.settings.EmotionalGoalScreen
import java.time.LocalDate

/** Route screens in the call form the navigation uses. */
object MoodScreens {
    /** The check-in for [date]; [moodId] preselects a mood ("" for none). */
    fun MoodEntryScreen(date: LocalDate, moodId: String, onSaved: () -> Unit, onBack: () -> Unit, composer: Composer, changed: Int) =
        composer.compose { app.checkin.MoodEntryScreen(date, moodId, onSaved, onBack) }

    /** The daily assistant chat. */
    fun MoodListScreen(modifier: Any?, onBack: () -> Unit, onTipFeedback: () -> Unit, composer: Composer, changed: Int, default: Int) =
        composer.compose { AssistantScreen(onBack, onTipFeedback) }

    /** Settings: the emotional goal. */
    fun MoodInfoScreen(onBack: () -> Unit, composer: Composer, changed: Int, default: Int) =
        composer.compose { EmotionalGoalScreen(onBack) }
}
