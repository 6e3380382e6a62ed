/*
 * Loads the mood named by the saved "id", plus trigger and emotion choices, into one state flow.
 * Each screen edit launches a small coroutine object whose transform goes through updateMood,
 * which saves the result and republishes it. Note edits share one cancellable job, so a note is
 * saved only once typing pauses.
 */
package app.mood.edit

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import app.assistant.MoodRepository
import app.assistant.TriggerLoader
import app.assistant.TriggerRepository
import app.models.Emotion
import app.models.Trigger
import app.models.UserMood
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class MoodEditViewModel(val savedStateHandle:SavedStateHandle):ViewModel(){
/**
 * Starts empty; until init loads a mood, updateMood ignores every edit.
 */
val state=MutableStateFlow(EditMoodState(userMood=null,allTriggers= emptyList(),allEmotions= emptyList()))
    private var noteJob:Job?=null
    init{viewModelScope.launch{val id=savedStateHandle.get<String?>("id") ?: ""
        val userMood=MoodRepository.instance.findMoodById(id)

        val userTriggers=TriggerRepository.instance.loadTriggers(false)
        // Only this loader call is moved off viewModelScope's context onto the IO dispatcher.
        val generalTriggers=withContext(Dispatchers.IO){TriggerLoader(false).load()}
        val allTriggers=generalTriggers + userTriggers
        // Without a mood entry, no emotions are picked and the list stays empty.
        val allEmotions=userMood?.mood?.let{TriggerRepository.instance.pickEmotions(it.id,false,18)}
            ?: emptyList()
        state.update{it.copy(userMood=userMood,allTriggers=allTriggers,allEmotions=allEmotions)}
    }}

    // Applies the transform to the current mood, saves the result and publishes the saved mood.
    suspend fun updateMood(transform:(UserMood)->UserMood?){
        // If no mood is loaded or the transform returns null, nothing is saved; otherwise the
        // state takes the value saveMood returns.
        state.value.userMood?.let(transform)
            ?.let{MoodRepository.instance.saveMood(it,true)}
            ?.also{userMood->
                state.update{current->current.copy(userMood=userMood)}}
    }

    // A tapped emotion or trigger is taken away, or added.
    fun onEmotionClicked(emotion: Emotion) { viewModelScope.launch { ToggleEmotionCoroutine(this@MoodEditViewModel, emotion).run() } }

    fun onTriggerClicked(trigger: Trigger) { viewModelScope.launch { ToggleTriggerCoroutine(this@MoodEditViewModel, trigger).run() } }

    /** Saves the note once typing pauses; a newer note cancels the one still waiting. */
    fun onNoteChanged(note: String) {
        // Three keystrokes 100 ms apart each cancel the prior 300 ms wait, so only the last note
        // is saved.
        noteJob?.cancel()
        noteJob = viewModelScope.launch { DebouncedNoteCoroutine(this@MoodEditViewModel, note).run() }
    }

    // The pickers' choice replaces the check-in's emotions or triggers.
    fun replaceEmotions(emotions: List<Any?>) { viewModelScope.launch { ReplaceEmotionsCoroutine(this@MoodEditViewModel, emotions.filterIsInstance<Emotion>()).run() } }

    /**
     * Like replaceEmotions, drops nulls and items of the wrong type before replacing.
     */
    fun replaceTriggers(triggers: List<Any?>) { viewModelScope.launch { ReplaceTriggersCoroutine(this@MoodEditViewModel, triggers.filterIsInstance<Trigger>()).run() } }
}
