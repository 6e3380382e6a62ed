/*
 * Forwards a mood card's arguments to the kit's MoodCard, turning the untyped emotion and trigger
 * lists into string lists.
 */
package app.compose.field

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.components.MoodCard

/** The kit's mood card, in the form its restart lambda calls. */
object MoodCards {
    /**
     * The list casts are not checked at run time, so every element must already be a String.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun moodCard(
        mood: String,
        emotions: List<*>,
        triggers: List<*>,
        time: String,
        modifier: Modifier,
        note: String,
        badge: @Composable () -> Unit,
        actions: @Composable () -> Unit,
    ) = MoodCard(mood, emotions as List<String>, triggers as List<String>, time, modifier, note, badge, actions)
}
