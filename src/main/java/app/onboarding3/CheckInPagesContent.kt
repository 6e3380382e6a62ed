package app.onboarding3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import checkin.CheckInItemContent
import app.components.DelayedContent as DelayedAppear
import app.models.Gender
import app.models.EmotionalTrend
import androidx.compose.foundation.layout.ColumnScope

/**
 * Pages and pageIds are paired by index. pageIds must be at least as long as pages or the lookup
 * throws IndexOutOfBoundsException.
 */
class CheckInPagesContent(
    private val pages: List<Any?>,
    private val pageIds: List<Long>,
    private val pagerState: MutableState<Any?>,
    private val onPageAction: (Any?) -> Unit,
    private val variant: Int,
) {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun ColumnScope.Content() {
        // Variant 0 casts every page to Gender and any other variant to EmotionalTrend. A
        // page of another type throws ClassCastException.
        when (variant) {
            0 -> pages.forEachIndexed { index, page ->
                DelayedAppear(
                    pageIds[index],
                    androidx.compose.foundation.layout.c_2.e(Modifier)
                ) {
                    CheckInItemContent(page as Gender, pagerState, onPageAction, 3).Content()
                }
            }

            else -> FlowRow(
                modifier = androidx.compose.foundation.layout.c_2.e(Modifier),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Items wrap across lines with 12 dp between them horizontally.
                pages.forEachIndexed { index, page ->
                    DelayedAppear(pageIds[index]) {
                        CheckInOptionContent(page as EmotionalTrend, pagerState, onPageAction, 1).Content()
                    }
                }
            }
        }
    }

}
