/*
 * Supplies the per-page content for two animated pagers: the check-in flow, where the target state
 * is a page number, and the entry editor, where it is an EntryPage. A type field set by the
 * constructor picks the flow, and the same untyped fields hold different objects for each flow. In
 * the check-in flow, pages 0 to 3 show an input whose callback is a CheckInStepUpdater sharing the
 * mood, page and direction states, and page 4 shows a recap with the done callback. In the entry
 * flow, callbacks are rebuilt only when their inputs change, using the composer's remembered
 * slots.
 */
package app.onboarding2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.compose.field.SearchState
import app.entry.EntryPage
import app.entry.EntrySearchAction
import app.entry.EntryViewModel
import app.entry.EntryViewModelAction
import app.models.MoodEntry
import app.state.StateAction
import app.ui.editor.CheckInForms
import app.ui.input.MoodInputs
import app.checkin.CompiledPages
import app.checkin.EntryPages
import kotlinx.coroutines.CoroutineScope

/**
 * Fields are typed loosely because the two constructors fill them with different things, so the
 * casts in invoke must match the constructor that set type.
 */
class AnimatedMoodContent : (AnimatedContentScope, Any?, Composer, Int) -> Unit {
    val type: Int
    val moodEditViewModel: Any
    val checkInMoodState: MutableState<*>
    val coroutineScope: Any
    val searchState: Any
    val data: Any

    constructor(
        onDone: () -> Unit,
        checkInMoodState: MutableState<CheckInMoodData>,
        coroutineScope: CoroutineScope,
        pageState: MutableIntState,
        directionState: MutableState<NavDirection>
    ) {
        // For type 0, moodEditViewModel holds the done callback, searchState holds the page index
        // state and data holds the navigation direction state, and invoke casts them back on that
        // basis.
        type = 0
        moodEditViewModel = onDone
        this.checkInMoodState = checkInMoodState
        this.coroutineScope = coroutineScope
        searchState = pageState
        data = directionState
    }

    constructor(
        viewModel: EntryViewModel,
        entry: MoodEntry,
        state: MutableState<*>,
        firstSearch: SearchState,
        secondSearch: SearchState
    ) {
        // For type 1, coroutineScope and searchState hold the first and second SearchState and
        // data holds the MoodEntry, and each SearchState goes to a different page.
        type = 1
        moodEditViewModel = viewModel
        data = entry
        checkInMoodState = state
        coroutineScope = firstSearch
        searchState = secondSearch
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        targetState: Any?,
        composer: Composer,
        changed: Int
    ) {
        // Composer.Empty is what rememberedValue returns when the slot has never been written, so
        // comparing against it tells a first composition from a reuse.
        val empty = Composer.Empty
        when (type) {
            0 -> {
                // Casts through Number, so the target must be a numeric page index, and a
                // non-number throws ClassCastException.
                val page = (targetState as Number).toInt()
                val moodState = checkInMoodState as MutableState<CheckInMoodData>
                // Pages 0 to 3 each get a CheckInStepUpdater whose id equals the page number. That
                // way the update writes the field shown on that page and then advances.
                when (page) {
                    0 -> {
                        // Every branch, including the fallback, opens exactly one group, because
                        // the single endReplaceableGroup after the when closes it whatever page
                        // was chosen.
                        composer.startReplaceableGroup(2142014320)
                        CompiledPages.moodPage(
                            moodState.value.mood,
                            CheckInStepUpdater(
                                moodState,
                                coroutineScope as CoroutineScope,
                                searchState as MutableIntState,
                                data as MutableState<NavDirection>,
                                0
                            ),
                            composer,
                            0
                        )
                    }
                    1 -> {
                        composer.startReplaceableGroup(2142014696)
                        CompiledPages.emotionsPage(
                            moodState.value,
                            moodState.value.emotions,
                            CheckInStepUpdater(
                                moodState,
                                coroutineScope as CoroutineScope,
                                searchState as MutableIntState,
                                data as MutableState<NavDirection>,
                                1
                            ),
                            composer,
                            72
                        )
                    }
                    2 -> {
                        composer.startReplaceableGroup(2142015147)
                        CheckInForms.triggerSelector(
                            moodState.value.triggers,
                            CheckInStepUpdater(
                                moodState,
                                coroutineScope as CoroutineScope,
                                searchState as MutableIntState,
                                data as MutableState<NavDirection>,
                                2
                            ),
                            composer,
                            8
                        )
                    }
                    3 -> {
                        composer.startReplaceableGroup(2142015535)
                        MoodInputs.noteField(
                            moodState.value.note,
                            CheckInStepUpdater(
                                moodState,
                                coroutineScope as CoroutineScope,
                                searchState as MutableIntState,
                                data as MutableState<NavDirection>,
                                3
                            ),
                            composer,
                            0,
                            0
                        )
                    }
                    4 -> {
                        composer.startReplaceableGroup(2142015907)
                        val checkIn = moodState.value
                        // This inner group wraps only the remember step and is closed before
                        // recapPage is called, keeping the remembered slot apart from the recap's
                        // own slots.
                        composer.startReplaceableGroup(-682971627)
                        val onDone = moodEditViewModel as () -> Unit
                        // The remembered done callback is replaced only when a different instance
                        // is passed or nothing is stored yet, so the recap page gets the same
                        // lambda across recompositions.
                        val invalid = composer.changedInstance(onDone)
                        val remembered = composer.rememberedValue()
                        val onDoneAction = (
                            if (invalid || remembered === empty) onDone.also { composer.updateRememberedValue(it) } else remembered
                            ) as () -> Unit
                        composer.endReplaceableGroup()
                        CompiledPages.recapPage(checkIn, onDoneAction, composer, 8)
                    }
                    else -> composer.startReplaceableGroup(2142016195)
                }
                // Closes the outer group; page numbers outside 0 to 4 reach it through the
                // fallback, which opens an empty group and draws nothing.
                composer.endReplaceableGroup()
            }
            else -> {
                // Type 1 expects an EntryPage target and dispatches on its ordinal, so reordering
                // the enum constants changes which page is shown.
                val page = targetState as EntryPage
                when (page.ordinal) {
                    0 -> {
                        composer.startReplaceableGroup(2044386571)
                        val viewModel = moodEditViewModel as EntryViewModel
                        // Three view-model actions differ only by their number, and checkInPage
                        // receives them in the order 1, 3, 2, so argument position decides which
                        // slot each one fills.
                        val firstAction = EntryViewModelAction(1, viewModel)
                        val secondAction = EntryViewModelAction(2, viewModel)
                        val thirdAction = EntryViewModelAction(3, viewModel)
                        val entry = data as MoodEntry
                        composer.startReplaceableGroup(-908521168)
                        // StateAction with 3 is rebuilt only when checkInMoodState itself changes
                        // identity or nothing is remembered yet, and the separate group lets the 4
                        // variant below keep its own slot.
                        val firstChanged = composer.changed(checkInMoodState)
                        var firstRemembered = composer.rememberedValue()
                        if (firstChanged || firstRemembered === empty) {
                            firstRemembered = StateAction(checkInMoodState, 3)
                            composer.updateRememberedValue(firstRemembered)
                        }
                        val onFirst = firstRemembered as () -> Unit
                        composer.endReplaceableGroup()
                        composer.startReplaceableGroup(-908521018)
                        val secondChanged = composer.changed(checkInMoodState)
                        var secondRemembered = composer.rememberedValue()
                        if (secondChanged || secondRemembered === empty) {
                            secondRemembered = StateAction(checkInMoodState, 4)
                            composer.updateRememberedValue(secondRemembered)
                        }
                        val onSecond = secondRemembered as () -> Unit
                        composer.endReplaceableGroup()
                        EntryPages.checkInPage(
                            entry,
                            onFirst,
                            onSecond,
                            firstAction,
                            thirdAction,
                            secondAction,
                            composer,
                            8
                        )
                    }
                    1 -> {
                        composer.startReplaceableGroup(2044387287)
                        // The emotion picker takes the first SearchState, stored in
                        // coroutineScope, with search action 0, and the trigger picker below takes
                        // the second with action 1.
                        val search = coroutineScope as SearchState
                        EntryPages.emotionPicker(
                            search,
                            EntrySearchAction(moodEditViewModel as EntryViewModel, search, checkInMoodState, 0),
                            composer,
                            8
                        )
                    }
                    2 -> {
                        composer.startReplaceableGroup(2044387626)
                        val search = searchState as SearchState
                        EntryPages.triggerPicker(
                            search,
                            EntrySearchAction(moodEditViewModel as EntryViewModel, search, checkInMoodState, 1),
                            composer,
                            8
                        )
                    }
                    else -> composer.startReplaceableGroup(2044387931)
                }
                // Closes the group opened by whichever ordinal branch ran, and ordinals above 2
                // get an empty group from the fallback.
                composer.endReplaceableGroup()
            }
        }
    }
}
