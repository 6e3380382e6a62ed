/*
 * Builds the assistant chat screen: a Scaffold with a title bar and a close button, whose body is
 * a column holding a scrolling message list above a column of answer buttons. AssistantScreen
 * copies the view model's uiState into a local MutableState, and the body callback,
 * ChatListContent and the option click handlers all read that one holder, so each new state
 * recomposes the body. The body callback drives the Composer by hand, opening and closing groups
 * and layout nodes in a fixed order, and rebuilds remembered effect objects only when their inputs
 * change. A second callback fills the add-mood bottom sheet with day choices for the home screen's
 * selected date.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.assistant3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.components.CloseButton
import app.components.TopBar
import app.compose.field.PagerItemContent
import app.home.HomeState
import app.theme.AppColors
import app.telnozo.seltaria.R
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import runtime.Effects
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import app.support.ComposeOutlines
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Applier
import androidx.compose.material3.SheetState
import dates.DateFormats
import app.compose.compiled.LayoutPolicies
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import components.Components
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth

/**
 * The daily assistant chat. Closing it, or the chat coming to its end, calls [onBack]; [onTipFeedback]
 * opens the tip feedback form.
 */
@Composable
fun AssistantScreen(onBack: () -> Unit, onTipFeedback: () -> Unit, viewModel: AssistantViewModel = viewModel()) {
    // The holder is seeded with the current value so the first frame already shows the chat,
    // before the collector has delivered anything.
    val uiState = remember { mutableStateOf(viewModel.uiState.value) }
    // Keyed on the view model, so passing a different view model cancels the old collection and
    // starts a new one.
    LaunchedEffect(viewModel) {
        viewModel.uiState.collect { uiState.value = it }
    }
    val listState = rememberLazyListState()
    // The content lambda builds a fresh callback on each call and invokes it with changed 0, so
    // any skip decision inside it rests on composer.changed(padding) alone.
    Scaffold(
        topBar = { TopBar(stringResource(R.string.assistant_title), navigationIcon = { CloseButton(onBack) }) },
        containerColor = AppColors.background,
    ) { padding ->
        AssistantSheetContentCallback(listState, uiState, onBack, viewModel, onTipFeedback).invoke(padding, currentComposer, 0)
    }
}

// Padded content of the assistant screen: the message list and the option buttons below it
private class AssistantSheetContentCallback(
    private val listState: LazyListState,
    private val uiState: MutableState<AssistantUiState>,
    private val onFinished: () -> Unit,
    private val viewModel: AssistantViewModel,
    private val onEventHandled: () -> Unit,
) : (PaddingValues, Composer, Int) -> Unit {
    /**
     * Launches the event, list and finish effects first, then emits an outer column holding the
     * weighted message list and the option column, in that order on every pass.
     */
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        // If the low bits of changed hold nothing for padding, the composer decides: 4 if padding
        // differs from last time, 2 if not. For example, changed 0 with unchanged padding gives
        // dirty 2.
        if ((changed and 0xe) == 0) {
            dirty = changed or (if (composer.changed(padding)) 4 else 2)
        }
        // Skipping needs dirty masked by 0x5b to equal exactly 18, so bit 16 has to arrive through
        // changed as well. With dirty 2 from the example above, the body always runs.
        if ((dirty and 0x5b) == 18) {
            if (composer.skipping) {
                // Leaves the previous output in place and returns before any effect or layout code
                // runs.
                composer.skipToGroupEnd()
                return
            }
        }
        val event = uiState.value.event
        // Every group opened with startReplaceableGroup must be closed by endReplaceableGroup on every path, or the slot table
        // gets out of step.
        composer.startReplaceableGroup(-1471535634)
        // With no pending event, the group is still opened and closed empty, so the slots after it
        // stay aligned.
        if (event != null) {
            Effects.launchedEffect(event, EventEffect(event, viewModel, onEventHandled, null), composer)
        }
        composer.endReplaceableGroup()

        // Effect keyed on the list state flag, remembered across recompositions
        val listFlag = listState.canScrollForward
        composer.startReplaceableGroup(643783420)
        // The effect object is rebuilt only when the uiState holder or the list state is a
        // different instance; otherwise the stored one is reused.
        val listChanged = composer.changed(uiState) or composer.changed(listState)
        var listEffect = composer.rememberedValue()
        // Empty is what rememberedValue returns when this slot has nothing stored yet, for example
        // on first composition.
        val empty = Composer.Companion.Empty
        if (listChanged || listEffect == empty) {
            listEffect = ListStateEffect(listState, uiState, null)
            composer.updateRememberedValue(listEffect)
        }
        composer.endReplaceableGroup()
        // rememberedValue returns Any?, so the stored effect has to be cast back to a suspend
        // block before it is launched.
        @Suppress("UNCHECKED_CAST")
        Effects.launchedEffect(listFlag, listEffect as suspend CoroutineScope.() -> Unit, composer)

        // Effect keyed on the finished flag
        val isFinished = uiState.value.isFinished
        composer.startReplaceableGroup(643783673)
        // changedInstance compares onFinished by identity, so a caller passing a new lambda each
        // time causes a new FinishedEffect to be remembered.
        val finishedChanged = composer.changed(uiState) or composer.changedInstance(onFinished)
        var finishedEffect = composer.rememberedValue()
        if (finishedChanged || finishedEffect == empty) {
            finishedEffect = FinishedEffect(onFinished, uiState, null)
            composer.updateRememberedValue(finishedEffect)
        }
        composer.endReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        Effects.launchedEffect(isFinished, finishedEffect as suspend CoroutineScope.() -> Unit, composer)

        // Outer column filling the padded area
        val baseModifier = Modifier
        val columnModifier = baseModifier.padding(padding).fillMaxSize()
        composer.startReplaceableGroup(-483455358)
        val measurePolicy = LayoutPolicies.column(Arrangement.Top, Alignment.Start, composer)
        composer.startReplaceableGroup(-1323940314)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val nodeConstructor = uinode.NodeCompanion.Constructor
        val skippableUpdate = app.compose.compiled.LayoutNodes.materializer(columnModifier)
        // Computed once and checked again before the option column, since both nodes use the same
        // composer.
        val hasApplier = composer.applier is Applier<*>
        if (!hasApplier) {
            util.ComposeUtils.invalidApplier()
        }
        composer.startReusableNode()
        // On first composition a new layout node is created; on later passes the node already at
        // this position is reused, and only its policy, locals and key hash are updated.
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = uinode.NodeCompanion.SetMeasurePolicy
        updater.Updater.set(composer, measurePolicy, setMeasurePolicy)
        val setLocalMap = uinode.NodeCompanion.SetResolvedCompositionLocals
        updater.Updater.set(composer, localMap, setLocalMap)
        val setCompositeKeyHash = uinode.NodeCompanion.SetCompositeKeyHash
        // The key hash is written when the node is new, or when it differs from the value stored
        // at this slot.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            io.ktor.client.plugins.LayoutOutlines.setKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        ComposeOutlines.startContent(composer, skippableUpdate, composer, 0, 2058660585)

        // Message list taking the remaining height
        val listModifier = baseModifier.fillMaxWidth()
        require(1.0f > 0.0) { "invalid weight ${1.0f}; must be greater than zero" }
        val weightedModifier = listModifier.then(LayoutWeightElement(1.0f, true))
        val itemSpacing = Arrangement.spacedBy(12.dp)
        // The same 22 dp is applied to all four sides of the list content.
        val contentPadding = 22f
        // Items come from ChatListContent, which reads the messages each time it is invoked, so
        // new messages appear without a new list state.
        Components.lazyColumn(
            weightedModifier,
            listState,
            PaddingValues(contentPadding.dp, contentPadding.dp, contentPadding.dp, contentPadding.dp),
            false,
            itemSpacing,
            null,
            null,
            false,
            ChatListContent(uiState, viewModel),
            composer,
            24960,
            232,
        )

        // Column with the option buttons
        val optionSpacing = 16f
        val optionArrangement = Arrangement.spacedBy(optionSpacing.dp)
        val optionAlignment = Alignment.CenterHorizontally
        // optionSpacing serves both as the gap between buttons and as the column's side padding,
        // so changing it moves both.
        val optionsModifier = baseModifier.fillMaxWidth().padding(horizontal = optionSpacing.dp)
        composer.startReplaceableGroup(-483455358)
        val optionsPolicy = LayoutPolicies.column(optionArrangement, optionAlignment, composer)
        composer.startReplaceableGroup(-1323940314)
        val optionsKeyHash = composer.compoundKeyHash
        val optionsLocalMap = composer.currentCompositionLocalMap
        val optionsUpdate = app.compose.compiled.LayoutNodes.materializer(optionsModifier)
        if (!hasApplier) {
            util.ComposeUtils.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        updater.Updater.set(composer, optionsPolicy, setMeasurePolicy)
        updater.Updater.set(composer, optionsLocalMap, setLocalMap)
        if (composer.inserting || composer.rememberedValue() != optionsKeyHash) {
            io.ktor.client.plugins.LayoutOutlines.setKeyHash(optionsKeyHash, composer, optionsKeyHash, setCompositeKeyHash)
        }
        ComposeOutlines.startContent(composer, optionsUpdate, composer, 0, 2058660585)
        composer.startReplaceableGroup(1903073225)
        // Each option opens exactly one group and closes it exactly once, whatever branch it
        // takes.
        for (option in uiState.value.options) {
            if (option is SimpleChatOption) {
                composer.startReplaceableGroup(1461870315)
                // Plain options get click handler variant 0; icon options below get variant 1.
                ChatButtons.plainAnswer(option.label, false, false, OptionClickHandler(viewModel, option, 0), composer, 0, 6)
                composer.endReplaceableGroup()
                // The group is already closed above, so the shared endReplaceableGroup() below is skipped.
                continue
            }
            if (option is ContentChatOption) {
                composer.startReplaceableGroup(1461870658)
                // The icon is passed as a composable lambda built from OptionIcon(option).
                ChatButtons.iconAnswer(
                    null,
                    option.label,
                    false,
                    false,
                    OptionClickHandler(viewModel, option, 1),
                    util.ComposeUtils.composableLambda(composer, -1508707986, OptionIcon(option)),
                    composer,
                    196608,
                    13,
                )
            } else {
                // Option types other than the two handled ones get an empty group under their own
                // key and draw nothing.
                composer.startReplaceableGroup(1461871451)
            }
            composer.endReplaceableGroup()
        }
        io.ktor.client.plugins.LayoutOutlines.endGroups(composer, false, false, true, false)
        io.ktor.client.plugins.LayoutOutlines.endGroups(composer, false, false, true, false)
        composer.endReplaceableGroup()
    }
}

// Content of the assistant modal bottom sheet
@OptIn(ExperimentalMaterial3Api::class)
private class AssistantModalSheetCallback(
    private val screenState: State<*>,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val callback: Function1<*, *>,
    private val state: MutableState<*>,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(sheetScope: ColumnScope, composer: Composer, changed: Int) {
        // The body is skipped only when the masked changed bits equal 16 and the composer is
        // skipping; otherwise the day choices are drawn again.
        if ((changed and 0x51) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // screenState.value must be a HomeState; any other value throws ClassCastException through
        // homeSelectedDate.
        val formattedDate = screenState.value.homeSelectedDate.format(DateFormats.weekdayDate)
        components.AddMoodSheet.dayChoices(
            formattedDate,
            Components.stringResource(R.string.today, composer),
            sheets.dateChoiceLauncher(scope, sheetState, callback, state, screenState, 0),
            sheets.dateChoiceLauncher(scope, sheetState, callback, state, screenState, 1),
            composer,
            0,
        )
    }
}

/** The day the add-mood sheet offers, out of the home screen's state. */
internal val Any?.homeSelectedDate: LocalDate get() = (this as HomeState).selectedDate

/** The chat's messages as the list's items, each drawn by the chat row of PagerItemContent. */
internal class ChatListContent(
    private val uiState: MutableState<AssistantUiState>,
    private val viewModel: AssistantViewModel,
) : (LazyListScope) -> Unit {
    /**
     * The unchecked cast is needed because PagerItemContent is typed only as a callable, not as a
     * composable item lambda.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        // Read on each invocation, so the item count follows the latest state; an empty message
        // list yields no items.
        val messages = uiState.value.assistantChatMessages
        // The content gets the same message list whose size sets the count, so it is only asked
        // for indices from 0 up to, but not including, messages.size.
        scope.items(messages.size, itemContent = PagerItemContent(messages, viewModel, uiState, 1) as @Composable LazyItemScope.(Int) -> Unit)
    }
}
