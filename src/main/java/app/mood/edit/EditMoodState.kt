/*
 * Screen snapshot: the edited mood, possibly null, and its pick lists.
 */
package app.mood.edit

import app.models.Emotion
import app.models.Trigger
import app.models.UserMood

data class EditMoodState(val userMood:UserMood?,val allTriggers:List<Trigger>,val allEmotions:List<Emotion>)
