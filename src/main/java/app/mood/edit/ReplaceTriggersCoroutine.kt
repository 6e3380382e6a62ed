/*
 * Passes the picked triggers to updateMood through a ReplaceListLambda transform.
 */
package app.mood.edit

import app.models.Trigger
import app.support.ReplaceListLambda

class ReplaceTriggersCoroutine(private val viewModel:MoodEditViewModel,private val triggers:List<Trigger>){suspend fun run(){viewModel.updateMood(ReplaceListLambda(9, triggers))}}
