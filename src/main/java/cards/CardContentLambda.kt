package cards

import androidx.compose.runtime.Composable
import app.components.Chip
import app.models.Emotion
import app.models.Trigger

/** A card's content: the trigger's or emotion's name, which taps hand to [onClick]. */
class CardContentLambda(private val state: Any, private val item: Any, private val onClick: (Any?) -> Unit, private val kind: Int) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val name = when (item) {
            is Trigger -> item.name
            is Emotion -> item.name
            else -> item.toString()
        }
        Chip(name, onClick = { onClick(item) })
    }
}
