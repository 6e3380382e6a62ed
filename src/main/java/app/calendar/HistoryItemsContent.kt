package app.calendar

import app.compose.field.MoodCardState
import app.ui.lambdas.UiLambda
import com.google.android.gms.internal.play_billing.x1_2
import common.DateConverters
import composition.GroupLambdas
import runtime.UiComposer
import ui.UiModifier

class HistoryItemsContent(
    val variant: Int,
    val items: List<Any>,
    val itemContent: (Any) -> Unit
) : (androidx.compose.foundation.lazy.a, Int, UiComposer, Int) -> Unit {

    override fun invoke(item: androidx.compose.foundation.lazy.a, index: Int, composer: UiComposer, changed: Int) {
        when (variant) {
            0 -> x1_2.i(items[index] as HistoryMoodItems, itemContent, composer, 8)
            else -> DateConverters.ItemContainer(
                androidx.compose.foundation.lazy.a.a(
                    item,
                    androidx.compose.foundation.layout.a.q(UiModifier.Empty, 16)
                ),
                GroupLambdas.create(composer, -750377514, UiLambda(21, items[index] as MoodCardState, itemContent)),
                composer,
                48,
                0
            )
        }
    }
}
