package app.onboarding3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import checkin.CheckInItemContent
import app.components.DelayedContent
import app.models.Gender
import app.models.EmotionalTrend
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth

/**
 * Choices and delays are paired by index. delays must be at least as long as choices or the lookup
 * throws IndexOutOfBoundsException.
 */
class ChoiceListContent(
    private val choices: List<Any?>,
    private val delays: List<Long>,
    private val selection: MutableState<Any?>,
    private val onSelect: (Any?) -> Unit,
    private val variant: Int,
) {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun ColumnScope.Content() {
        // Variant 0 casts every choice to Gender and any other variant to EmotionalTrend. A
        // choice of another type throws ClassCastException.
        when (variant) {
            0 -> choices.forEachIndexed { index, choice ->
                DelayedContent(
                    delays[index],
                    Modifier.fillMaxWidth()
                ) {
                    CheckInItemContent(choice as Gender, selection, onSelect, 3).Content()
                }
            }

            else -> FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Items wrap across lines with 12 dp between them horizontally.
                choices.forEachIndexed { index, choice ->
                    DelayedContent(delays[index]) {
                        TrendChipContent(choice as EmotionalTrend, selection, onSelect, 1).Content()
                    }
                }
            }
        }
    }

}
