package app.ui.input

import androidx.compose.runtime.Composer
import app.checkin.MoodRow
import app.checkin.NotePage
import app.compose.compose
import app.models.Mood

/** Check-in inputs in the call form compiled-form code uses (composer and flags last). */
object MoodInputs {

    /** The check-in's note page, [NotePage]. */
    fun noteField(note: String, onSubmit: (String) -> Unit, composer: Composer, changed: Int, defaults: Int) =
        composer.compose { NotePage(note, onSubmit) }

    /** The moods as chips, [MoodRow]. */
    fun moodRow(mood: Mood?, onSelect: (Mood) -> Unit, composer: Composer, changed: Int) =
        composer.compose { MoodRow(mood, onSelect) }
}
