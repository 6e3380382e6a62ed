/*
 * Draws the week calendar on the home screen: a header row with arrows and the month of the shown
 * week, a horizontal pager with one page a week, and a cell for each day. WeekPager reads the
 * weeks from CalendarPagerUiState, scrolls the pager in a coroutine when an arrow is tapped, and
 * passes each tapped CalendarEntry to onSelect. WeekDays unpacks each entry into CalendarDay,
 * which styles the cell by selection, today's date and whether it can be picked, and draws up to
 * four mood dots. WeekCells offers both composables to callers that pass a Composer directly.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.compose
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.field.CalendarEntry
import app.compose.field.PreviousWeekScroll
import app.compose.field.ScreenComposables
import app.compose.field.scrollToNextWeek
import app.theme.AppColors
import app.theme.LocalAppTypography
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * The home calendar: one page a week, the last page this week, with arrows to the week before and
 * after. Tapping a day that is not in the future chooses it.
 */
@Composable
fun WeekPager(calendar: CalendarPagerUiState, selectedIso: String, initialPage: Int, onSelect: (CalendarEntry) -> Unit) {
    // The page count lambda reads weeks.size on every read, so the pager follows changes in the
    // list. initialPage is used only when the state is first created.
    val pagerState = rememberPagerState(initialPage) { calendar.weeks.size }
    // This scope is tied to the composition, so an arrow's scroll coroutine is cancelled if
    // WeekPager leaves the composition.
    val scope = rememberCoroutineScope()
    // currentPage is clamped into the week indices. For example, with 5 weeks and currentPage 7
    // the header shows week 4. weeks must not be empty: coerceIn on the empty range 0..-1 throws.
    val week = calendar.weeks[pagerState.currentPage.coerceIn(calendar.weeks.indices)].entries
    // The label comes from the week's first entry, so a week that spans two months shows the
    // earlier month. The entries must not be empty, and the first must be a CalendarEntry.
    val firstDay = (week.first() as CalendarEntry).date
    Column(Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            // The back arrow is disabled on the first page. The scroll runs in the remembered
            // scope, so a tap launches it and returns at once.
            IconButton(onClick = { scope.launch { PreviousWeekScroll(pagerState).run() } }, enabled = pagerState.currentPage > 0) {
                ScreenComposables.previousIcon(currentComposer, 0)
            }
            // The pattern MMMM yyyy gives the full month name and the four-digit year, in the
            // default locale.
            Text(
                firstDay.format(DateTimeFormatter.ofPattern("MMMM yyyy")),
                Modifier.weight(1f),
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.title,
            )
            // Enabled only before the last page, so the arrow never asks the pager to scroll past
            // the final week.
            IconButton(onClick = { scope.launch { scrollToNextWeek(pagerState) } }, enabled = pagerState.currentPage < calendar.weeks.lastIndex) {
                ScreenComposables.nextIcon(currentComposer, 0)
            }
        }
        // Each page looks up its own week by its page index, apart from the clamped page the
        // header uses.
        HorizontalPager(pagerState, Modifier.fillMaxWidth()) { page ->
            WeekDays(calendar.weeks[page].entries, selectedIso, onSelect)
        }
    }
}

/** The seven days of one week. */
@Composable
fun WeekDays(entries: List<Any>, selectedIso: String, onSelect: (CalendarEntry) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        for (item in entries) {
            // The entries are typed as Any, so each one is cast. An item that is not a
            // CalendarEntry throws ClassCastException.
            val entry = item as CalendarEntry
            // A day is selected when its ISO date string, in the form yyyy-MM-dd, equals
            // selectedIso. filterIsInstance drops any mood colour that is not a Color.
            CalendarDay(
                entry.date,
                entry.date.toString() == selectedIso,
                entry.isSameWeekDay,
                entry.moodColors.filterIsInstance<Color>(),
                entry.isSelectable,
            ) { onSelect(entry) }
        }
    }
}

/**
 * One day: its weekday (in the accent colour on today's weekday), its number (filled when chosen)
 * and a dot for each check-in. A future day is greyed and does not react.
 */
@Composable
fun CalendarDay(
    date: LocalDate,
    selected: Boolean,
    sameWeekDay: Boolean,
    moodColors: List<Any>,
    selectable: Boolean,
    onClick: () -> Unit,
) {
    val typography = LocalAppTypography.current
    // A clickable with enabled false ignores taps, so a day that cannot be picked never calls
    // onClick.
    Column(
        Modifier.clickable(enabled = selectable, onClick = onClick).padding(vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(
            date.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault()),
            color = if (sameWeekDay) AppColors.accent else AppColors.textSecondary,
            style = typography.caption,
        )
        // The fill marks the selected day and the 1dp ring marks the date that equals
        // LocalDate.now(). The date is read on each recomposition, and a day can show both at
        // once.
        Box(
            Modifier.size(36.dp)
                .background(if (selected) AppColors.accent else Color.Transparent, CircleShape)
                .border(1.dp, if (date == LocalDate.now()) AppColors.accent else Color.Transparent, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                date.dayOfMonth.toString(),
                color = when {
                    // The order decides the colour: a selected day uses onAccent over its fill
                    // even when it cannot be picked. Other days use textPrimary when they can be
                    // picked and muted otherwise.
                    selected -> AppColors.onAccent
                    selectable -> AppColors.textPrimary
                    else -> AppColors.muted
                },
                style = typography.label,
            )
        }
        // The fixed 6dp height keeps every cell the same height, with or without dots.
        Row(Modifier.height(6.dp), horizontalArrangement = Arrangement.spacedBy(2.dp)) {
            // At most four dots are drawn, so a fifth check-in adds none. Each element is cast to
            // Color, and any other type throws here.
            for (color in moodColors.take(4)) {
                Box(Modifier.size(6.dp).background(color as Color, CircleShape))
            }
        }
    }
}

/** The calendar's week row and day cell in the call form their compiled callers use. */
object WeekCells {
    /**
     * Composes WeekDays on the given composer through the compose extension, passing an onSelect
     * that takes Any? where WeekDays expects a CalendarEntry.
     */
    fun weekRow(entries: List<Any>, selectedIso: String, onSelect: (Any?) -> Unit, composer: Composer, changed: Int, defaults: Int) =
        composer.compose { WeekDays(entries, selectedIso, onSelect) }

    /**
     * composer is nullable but is asserted with !!, so a null composer throws NullPointerException
     * before the cell is drawn.
     */
    fun dayCell(
        date: LocalDate, selected: Boolean, sameWeekDay: Boolean, moodColors: List<Any>, selectable: Boolean, onClick: () -> Unit,
        composer: Composer?, changed: Int, changed2: Int,
    ) = composer!!.compose { CalendarDay(date, selected, sameWeekDay, moodColors, selectable, onClick) }
}
