/*
 * Passes the picked emotions to updateMood through a ReplaceListLambda transform.
 */
package app.mood.edit

import app.models.Emotion
import app.support.ReplaceListLambda

class ReplaceEmotionsCoroutine(private val viewModel:MoodEditViewModel,private val emotions:List< Emotion>){suspend fun run(){viewModel.updateMood(ReplaceListLambda(10, emotions))}}
