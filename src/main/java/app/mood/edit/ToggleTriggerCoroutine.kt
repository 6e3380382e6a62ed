/*
 * Passes one trigger, possibly null, to updateMood wrapped in a SelectLambda.
 */
package app.mood.edit

import app.models.Trigger
import selection.SelectLambda

class ToggleTriggerCoroutine(private val viewModel:MoodEditViewModel,private val trigger:Trigger?){suspend fun run(){viewModel.updateMood(SelectLambda(22, trigger))}}
