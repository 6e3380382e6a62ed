/*
 * Builds one of two edit cards for a mood. Each card takes its title from string resources, has an
 * add action and lists the mood's emotions or triggers.
 */
package app.mood.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.models.UserMood
import app.telnozo.seltaria.R
import app.mood.controller.MoodEditCard

class MoodCardLambda(
    val onAdd: () -> Unit,
    val mood: UserMood,
    val onItemClick: (Any) -> Unit,
    val kind: Int,
) {
    @Composable
    operator fun invoke() = when (kind) {
        // Kind 0 yields the emotions card and any other kind the triggers card. The inner list
        // gets the matching kind, 0 or 1.
        0 -> MoodEditCard(stringResource(R.string.edit_mood_emotions_card_title), onAdd) {
            MoodListContentLambda(mood, onItemClick, 0)()
        }
        else -> MoodEditCard(stringResource(R.string.edit_mood_triggers_card_title), onAdd) {
            MoodListContentLambda(mood, onItemClick, 1)()
        }
    }
}
