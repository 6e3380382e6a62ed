/*
 * Draws several Compose screen sections from one three-argument function object, where `kind`
 * picks the body and the three captured values are cast to whatever that body needs. `invoke`
 * hands the composer to `compose` and calls `content`. `content` draws kinds 1 and 2 itself, sends
 * kinds 3 to 5 to `renderPage` with a `ColumnScope`, and sends every other kind to `renderSection`
 * with `PaddingValues`. Callers must store captured values in the exact slots and types the chosen
 * kind casts them to, or a `ClassCastException` is thrown during composition. The two secondary
 * constructors fill those slots in the order kinds 4 and 5 read them.
 */
package runtime

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.telnozo.seltaria.R
import billing.PremiumManager
import app.compose.compose
import blocks.BlockContent
import buttons.Buttons
import common.UiUtils
import components.Widgets
import content.SelectedItemsContent
import dates.DateFormats
import handlers.SelectionHandler
import java.time.format.DateTimeFormatter
import kotlin.jvm.internal.Lambda
import lists.ListContent
import reminderlist.ReminderItems
import app.models.Reminder
import screens.CheckInHeader
import screens.ClickAction
import screens.ListHeader
import screens.ReminderCallback
import screens.ReminderContent
import selection.ClearSelectionAction
import selection.ListScrollEffect
import selection.PageContent
import selection.SelectionState
import selection.SlotContent
import settings.SettingsAction
import app.seltaria.stats.WeekNavigationAction
import app.seltaria.stats.StatsScreenState
import app.seltaria.stats.StatsViewModel
import app.theme.AppColors
import app.theme.LocalAppShapes
import app.theme.LocalAppTypography

// Bodies of several three-argument lambdas; `kind` selects which one runs.
class ScreenContent(
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val kind: Int,
) : Lambda<Any>(3), Function3<Any?, Any?, Any?, Any> {

    /**
     * Builds kind 4 and reorders the arguments: items go to captured1, selection to captured2 and
     * delays to captured3, which is the layout `renderPage` reads back.
     */
    constructor(items: MutableState<*>, delays: List<*>, selection: MutableState<*>) :
        this(items, selection, delays, 4)

    /**
     * Builds kind 5 and stores the state list in captured1, the callback in captured2 and the
     * plain list in captured3, matching the casts in the `renderPage` fallback branch.
     */
    constructor(list: List<*>, stateList: SnapshotStateList<*>, onChange: Function1<*, *>) :
        this(stateList, onChange, list, 5)

    /**
     * `composerArg` must be a `Composer`, or the cast throws before anything is drawn; the result
     * is always `Unit`, whatever the branch draws.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        (composerArg as Composer).compose { content(scopeArg, composerArg, changedArg) }
        return Unit
    }

    @Composable
    fun content(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        // Only 1 and 2 are drawn here; 6, 7 and any other value, including 0 or negative numbers,
        // go to `renderSection`, whose fallback draws the stats screen.
        when (kind) {
            1 -> {
                // Kind 1 shows a header with the selected count and a clear-all action, above a
                // horizontal strip of the selected items; unlike the other kinds, it never checks
                // whether composition can be skipped.
                val state = captured1 as SelectionState
                val selected = state.selectedItems
                val onClearAll = ClearSelectionAction(state)
                val onRemove = captured2 as Function1<*, *>
                val itemContent = captured3 as Function4<*, *, *, *, *>
                val horizontalPadding = 22.dp
                val listState = rememberLazyListState()
                // Keyed on the strip's item count, so the effect restarts each time an item is
                // added to or removed from the selection.
                LaunchedEffect(listState.itemCount(), ListScrollEffect(listState, null))
                Column(
                    Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        Modifier.fillMaxWidth().padding(horizontal = horizontalPadding),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The count comes from `selected.size` at this composition, so the text
                        // updates as the selection list changes.
                        val selectedText = stringResource(R.string.selected_elements_count, selected.size)
                        Text(
                            selectedText,
                            Modifier.weight(1f),
                            color = AppColors.textPrimary,
                            style = LocalAppTypography.current.label,
                        )
                        // `ClearSelectionAction` wraps the whole `SelectionState`, not just the
                        // list, so the action reaches the same state the header reads.
                        Buttons.TextActionButton(stringResource(R.string.action_clear_all), onClearAll)
                    }
                    // The strip uses the same 22 dp horizontal padding as the header row, so the
                    // first item lines up with the count text; the value 18 selects the item
                    // layout inside `SelectedItemsContent`.
                    LazyRow(
                        modifier = Modifier.fillMaxWidth(),
                        state = listState,
                        contentPadding = PaddingValues(horizontal = horizontalPadding),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        content = SelectedItemsContent(selected, onRemove, itemContent, 18),
                    )
                }
                return Unit
            }
            2 -> {
                val scope = scopeArg as RowScope
                val composer = composerArg as Composer
                val flags = (changedArg as Number).toInt()
                // Resolves the bits for the `RowScope` parameter: if the caller left bits 1 to 3
                // at zero, the composer is asked whether the scope changed and records 4 (changed)
                // or 2 (same). For example, flags 16 with an unchanged scope gives dirty 18.
                val dirty = if ((flags and 0xe) == 0) flags or (if (composer.changed(scope)) 4 else 2) else flags
                // With dirty 18, masking with 0x5b still gives 18, so while the composer is
                // skipping the whole group is reused. Any changed bit breaks the match and the row
                // is drawn again.
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val state = captured1 as SelectionState
                val searchText = state.query
                // The leading slot only appears while the query is non-empty and a leading
                // composable was captured; an empty query or a null slot draws just the items.
                if (searchText.length > 0) {
                    val leadingContent = captured2 as Function2<*, *, *>?
                    if (leadingContent != null) {
                        Buttons.FlowItem(4, SlotContent(0, leadingContent))
                    }
                }
                // Reading `filteredItems.value` during composition subscribes this body, so a new
                // filtered list redraws the row; the cast fails if the value is not a `List`.
                val items = state.filteredItems.value as List<*>
                val itemContent = captured3 as Function4<*, *, *, *, *>
                val size = items.size
                // Each filtered item gets its own flow entry built with the same item composable
                // and the `RowScope`, in list order.
                for (index in 0 until size) {
                    val item = items[index]
                    Buttons.FlowItem(4, BlockContent(itemContent, scope, item, 1))
                }
                return Unit
            }
            3, 4, 5 -> {
                renderPage(scopeArg as ColumnScope, composerArg as Composer, (changedArg as Number).toInt())
                return Unit
            }
            6, 7 -> {
                renderSection(scopeArg as PaddingValues, composerArg as Composer, (changedArg as Number).toInt())
                return Unit
            }
            else -> {
                renderSection(scopeArg as PaddingValues, composerArg as Composer, (changedArg as Number).toInt())
                return Unit
            }
        }
    }

    @Composable
    fun renderPage(scope: ColumnScope, composer: Composer, flags: Int) {
        when (kind) {
            3 -> {
                // The mask 0x51 keeps bit 1 and bits 5 and 7. The body is skipped only when just
                // bit 5 is set, for example flags 16, and the composer is skipping.
                if ((flags and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The header is revealed with delay 900, then the focus-driven block with delay
                // 1200, so the block appears 300 after the header.
                Widgets.DelayedReveal(900L, Modifier.fillMaxWidth(), CheckInHeader.content)
                Widgets.DelayedReveal(
                    1200L,
                    Modifier.fillMaxWidth(),
                    BlockContent(
                        captured1 as FocusRequester,
                        captured2 as MutableState<*>,
                        captured3 as FocusManager,
                        4,
                    ),
                )
            }
            4 -> {
                if ((flags and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // `delays` is indexed by each reminder's position, so it must hold at least as
                // many numbers as the reminder list or the loop throws
                // `IndexOutOfBoundsException`.
                val delays = captured3 as List<*>
                val state = captured1 as MutableState<*>
                val selection = captured2 as MutableState<*>
                Column(
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The list header always uses delay 900; each reminder row uses its own entry
                    // from `delays` and gets 22 dp horizontal padding.
                    Widgets.DelayedReveal(900L, Modifier.fillMaxWidth(), ListHeader.content)
                    (state.value as List<*>).forEachIndexed { index, item ->
                        Widgets.DelayedReveal(
                            (delays[index] as Number).toLong(),
                            Modifier.fillMaxWidth().padding(horizontal = 22.dp),
                            ReminderContent(item as Reminder, state, selection),
                        )
                    }
                }
            }
            else -> {
                if ((flags and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The delay is computed as an `Int` and then widened to `Long`; with three entries
                // it is (3 + 1) * 300 + 600 = 1800, and with an empty list it is 900.
                val list = captured3 as List<*>
                // Appears after the entries above it, 300 ms apart.
                Widgets.DelayedReveal(
                    (list.size + 1) * 300 + 600L,
                    Modifier.fillMaxWidth(),
                    ListContent(25, captured1 as SnapshotStateList<*>, captured2 as Function1<*, *>),
                )
            }
        }
    }

    @Composable
    fun renderSection(scope: PaddingValues, composer: Composer, flags: Int) {
        when (kind) {
            6 -> {
                // Same scope check as kind 2, but here the first parameter is the `PaddingValues`;
                // an unchanged padding with flags 16 yields 18 and allows skipping.
                val dirty = if ((flags and 0xe) == 0) flags or (if (composer.changed(scope)) 4 else 2) else flags
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val sidePadding = 24.dp
                val onManageSubscription = captured1 as Function0<*>
                val onGoPremium = captured2 as Function0<*>
                val showPurchaseDetails = captured3 as State<*>
                // The outer column first applies the caller's padding and then 24 dp on the sides
                // and bottom. The inner column takes the remaining height through `weight(1f)` and
                // scrolls, which keeps the button after it below the text.
                Column(
                    Modifier.padding(scope).padding(start = sidePadding, end = sidePadding, bottom = sidePadding),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Column(
                        Modifier.verticalScroll(rememberScrollState()).padding(vertical = sidePadding).weight(1f),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The title is chosen at composition time from
                        // `PremiumManager.isSubscribed()`; that call is not observable state, so a
                        // later change only shows after something else causes recomposition.
                        val manage = if (PremiumManager.isSubscribed()) {
                            R.string.manage_subscription_subscribed_title
                        } else {
                            R.string.manage_subscription_not_subscribed_title
                        }
                        Text(
                            stringResource(manage),
                            color = AppColors.textPrimary,
                            style = LocalAppTypography.current.title,
                        )
                        ScreenParts.datesSpacer()
                        // Purchase and expiry dates appear only while `showPurchaseDetails` holds
                        // true. The value must be a `Boolean`, or the cast throws.
                        if (showPurchaseDetails.value as Boolean) {
                            val preferences: SharedPreferences = PremiumManager.preferences()
                            // A missing key returns the default "", and a null result is also
                            // turned into "", so `purchaseDate` always receives a string.
                            val purchasedDate = preferences.getString("premium_purchased_date", "")
                            ScreenParts.purchaseDate(purchasedDate ?: "")
                            Box(
                                Modifier.padding(start = 14.dp).width(2.dp).height(35.dp)
                                    .background(AppColors.divider),
                            )
                            // The expiry date is read through a fresh preferences call, with the
                            // same fallback to "" as the purchase date.
                            val expiresDate = PremiumManager.preferences().getString("premium_expires_date", "")
                            ScreenParts.expiryDate(expiresDate ?: "")
                        }
                    }
                    val preferences: SharedPreferences = PremiumManager.preferences()
                    // A missing key yields "none", so only the exact value "enabled" shows the
                    // cancel-or-change button; any other value, including a null result, shows the
                    // go-premium button.
                    val renewalStatus = preferences.getString("premium_autorenewal_status", "none")
                    if ((renewalStatus ?: "") == "enabled") {
                        val text = stringResource(R.string.action_cancel_or_change_subscription)
                        // `remember` is keyed on the callback, so the `ClickAction` is rebuilt
                        // only when a different callback is captured and is otherwise kept across
                        // recompositions.
                        val onClick = remember(onManageSubscription) { ClickAction(onManageSubscription, 3) }
                        Buttons.SecondaryButton(
                            Modifier.fillMaxWidth().background(Color.Transparent),
                            text,
                            onClick,
                            true,
                        )
                    } else {
                        val text = stringResource(R.string.action_go_premium)
                        // Same rule as above for the premium callback, with 4 instead of 3 as the
                        // action kind.
                        val onClick = remember(onGoPremium) { ClickAction(onGoPremium, 4) }
                        Buttons.PrimaryButton(
                            Modifier.fillMaxWidth().background(Color.Transparent),
                            text,
                            onClick,
                            true,
                        )
                    }
                }
            }
            7 -> {
                // Same resolution and skip test as kind 6; the padding parameter drives the
                // changed bits.
                val dirty = if ((flags and 0xe) == 0) flags or (if (composer.changed(scope)) 4 else 2) else flags
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val sidePadding = 24.dp
                val remindersState = captured1 as MutableState<*>
                val editingState = captured2 as MutableState<*>
                val context = captured3 as Context
                Column(
                    Modifier.padding(scope).padding(start = sidePadding, end = sidePadding, bottom = sidePadding),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The scrolling column spaces its children 30 dp apart, so the description,
                    // the fixed 120 dp spacer and the reminder group have 30 dp between each of
                    // them.
                    Column(
                        Modifier.verticalScroll(rememberScrollState()).padding(vertical = sidePadding).weight(1f),
                        verticalArrangement = Arrangement.spacedBy(30.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            stringResource(R.string.daily_reminders_description),
                            color = AppColors.textPrimary,
                            style = LocalAppTypography.current.body,
                        )
                        Spacer(Modifier.height(120.dp))
                        Column(
                            Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(20.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // `remindersState.value` must be a list of `Reminder`; each entry gets
                            // two callbacks, one tied to the reminder list state and one to the
                            // editing state, with kinds 2 and 3.
                            val reminders = remindersState.value as List<*>
                            val size = reminders.size
                            for (index in 0 until size) {
                                val reminder = reminders[index] as Reminder
                                // Prints each reminder to standard output every time this block
                                // recomposes, not only when the list changes.
                                println("Rendering $reminder")
                                ReminderItems.ReminderItem(
                                    reminder,
                                    ReminderCallback(reminder, remindersState, 2),
                                    ReminderCallback(reminder, editingState, 3),
                                )
                            }
                        }
                    }
                    // The add button receives the context and the reminder list state through
                    // `SettingsAction` kind 7.
                    val addText = stringResource(R.string.dayly_reminders_add_new_reminder)
                    Buttons.OutlineButton(
                        Modifier.fillMaxWidth().background(Color.Transparent),
                        addText,
                        SettingsAction(7, context, remindersState),
                        true,
                    )
                }
                // The overlay is composed only while `editingState` holds a `Reminder`; setting it
                // back to null removes the overlay on the next recomposition.
                val editing = editingState.value as Reminder?
                if (editing != null) {
                    UiUtils.Overlay(
                        Modifier.background(AppColors.overlay, LocalAppShapes.current.card),
                        ReminderContent(2, editingState, remindersState, editing),
                    )
                }
            }
            else -> {
                // The condition is inverted compared with the other kinds, but the result is the
                // same: 2 when the padding is unchanged and 4 when it changed.
                val dirty = if ((flags and 0xe) == 0) flags or (if (!composer.changed(scope)) 2 else 4) else flags
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val viewModel = captured1 as StatsViewModel
                val uiState = captured2 as State<*>
                val onOpen = captured3 as Function0<*>
                Column(
                    Modifier.padding(scope).fillMaxSize().padding(horizontal = 22.dp),
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Every read of `uiState.value` in this block is cast to `StatsScreenState`,
                    // so any other value type throws during composition.
                    ScreenParts.statsTabs((uiState.value as StatsScreenState).type, null, SelectionHandler(25, viewModel))
                    // For the current week a fixed string is used; otherwise the title is built
                    // from the week range, with the start in the short format, " - " in between
                    // and the end in the full format.
                    val title = if ((uiState.value as StatsScreenState).isCurrentWeek) {
                        stringResource(R.string.stats_this_week)
                    } else {
                        val range = UiUtils.weekRange((uiState.value as StatsScreenState).week)
                        val startFormat: DateTimeFormatter = DateFormats.shortDate
                        val start = range.start.format(startFormat)
                        val endFormat: DateTimeFormatter = DateFormats.fullDate
                        start + " - " + range.end.format(endFormat)
                    }
                    // The previous and next flags come straight from the state, and the two
                    // `WeekNavigationAction` objects differ only in their kind, 0 and 1, and share
                    // the same view model.
                    Widgets.PeriodNavigator(
                        title,
                        (uiState.value as StatsScreenState).hasPreviousWeek,
                        (uiState.value as StatsScreenState).hasNextWeek,
                        WeekNavigationAction(0, viewModel),
                        WeekNavigationAction(1, viewModel),
                    )
                    // `AnimatedContent` animates whenever the state's `type` changes; it takes the
                    // remaining column height through `weight(1f)` and renders through
                    // `PageContent` kind 3.
                    AnimatedContent(
                        targetState = (uiState.value as StatsScreenState).type,
                        modifier = Modifier.weight(1f),
                        label = "stats_selector",
                        content = PageContent(viewModel, onOpen, uiState, 3),
                    )
                }
            }
        }
    }
}
