package app.checkin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.compose
import app.compose.field.SearchState
import app.compose.field.StyledTextField
import app.models.UserMood
import app.mood.edit.MoodCardLambda
import app.mood.picker.EmotionPicker
import app.mood.picker.TriggerPicker

/** The pages of a check-in's edit, in the call form compiled-form code uses (composer and flags last). */
object EntryPages {
    /**
     * The check-in: its emotions and triggers (a tap on one hands it to [onEmotion] or [onTrigger],
     * the cards' add buttons open the pickers) and its note, each change handed to [onNote].
     */
    fun checkInPage(
        entry: UserMood, onAddEmotion: () -> Unit, onAddTrigger: () -> Unit,
        onNote: (Any?) -> Unit, onTrigger: (Any?) -> Unit, onEmotion: (Any?) -> Unit,
        composer: Composer, changed: Int,
    ) = composer.compose {
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 22.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            MoodCardLambda(onAddEmotion, entry, onEmotion, 0)()
            MoodCardLambda(onAddTrigger, entry, onTrigger, 1)()
            var note by remember(entry.id) { mutableStateOf(entry.notes) }
            StyledTextField(note, { note = it; onNote(it) })
        }
    }

    /** The emotion picker, [EmotionPicker]. */
    fun emotionPicker(search: SearchState, onDone: () -> Unit, composer: Composer, changed: Int) =
        composer.compose { EmotionPicker(search, onDone) }

    /** The trigger picker, [TriggerPicker]. */
    fun triggerPicker(search: SearchState, onDone: () -> Unit, composer: Composer, changed: Int) =
        composer.compose { TriggerPicker(search, onDone) }
}
