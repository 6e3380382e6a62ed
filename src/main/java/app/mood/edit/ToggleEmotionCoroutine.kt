/*
 * Passes one emotion to updateMood wrapped in a SelectLambda transform.
 */
package app.mood.edit

import app.models.Emotion
import selection.SelectLambda

class ToggleEmotionCoroutine(private val viewModel:MoodEditViewModel,private val emotion:Emotion){suspend fun run(){viewModel.updateMood(SelectLambda(21, emotion))}}
