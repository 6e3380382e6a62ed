package common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

@Suppress("UNCHECKED_CAST")
object UiUtils {
    /** [content] (compiled-form) over the whole screen, which takes the touches around it. */
    @Composable
    fun Overlay(modifier: Modifier, content: Any) {
        Box(
            Modifier.fillMaxSize().clickable(remember { MutableInteractionSource() }, null) {},
            contentAlignment = Alignment.Center,
        ) {
            Box(modifier.padding(24.dp)) { (content as (Composer, Int) -> Unit)(currentComposer, 0) }
        }
    }

    /** Monday to Sunday of the week holding [day]. */
    fun weekRange(day: LocalDate): WeekRange {
        val start = day.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        return WeekRange(start, start.plusDays(6))
    }
}

/** The first and the last day of a week. */
data class WeekRange(val start: LocalDate, val end: LocalDate)
