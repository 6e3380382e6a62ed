package app.mood.edit

import app.seltaria.core.SetNoteLambda
import kotlinx.coroutines.delay

// Waits briefly before applying the note so fast typing is debounced.
class DebouncedNoteCoroutine(private val viewModel:MoodEditViewModel,private val note:String){suspend fun run(){delay(300);viewModel.updateMood(SetNoteLambda(note, 14))}}
