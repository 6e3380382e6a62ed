/*
 * Packs several composable behaviours into one callable object. The constructor fixes four
 * captured values and a switchIndex, and each invoke call picks a branch by that index, casting
 * the captured values and its single argument to the types that branch expects. Index 0 builds a
 * blinking cursor Modifier, index 1 resolves movable content state, and index 2 lays out a search
 * field decoration. Indices 4 to 7 render check-in content through renderScreen, while index 3 and
 * every other index render padded section content through renderSectionContent, both of which
 * dispatch on switchIndex again. A capture that does not match its index fails with a
 * ClassCastException at the cast.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.editor

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.text.input.clearText
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import app.ui.editor.CursorFieldState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.editor.MovableContentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MovableContentState
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.editor.composeRuntimeError
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.telnozo.seltaria.R
import app.calendar.CalendarViewModel
import app.calendar.HistoryState
import app.components.NameField
import app.history.HistoryDivider
import app.history.HistoryEntries
import app.history.MonthSelector
import app.models.Gender
import app.models.Mood
import app.theme.AppColors
import app.theme.AppTypography
import java.time.format.DateTimeFormatter
import app.components.DelayedContent
import app.components.PrimaryButton

/**
 * The captured slots are untyped, and their meaning depends entirely on switchIndex. For example,
 * with switchIndex 6 they must be a Context, a () -> Unit, a permission launcher and a
 * MutableState<Boolean>, in that order.
 */
class ScreenContentLambda(
    private val captured1: Any?,
    private val captured2: Any?,
    private val captured3: Any?,
    private val captured4: Any?,
    private val switchIndex: Int,
) : @Composable (Any?) -> Any {

    /**
     * Renders one check-in step. Invoke only sends indices 4 to 7 here, so the else branch is the
     * one reached for index 7.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun renderScreen(scope: ColumnScope) {
        when (switchIndex) {
            4 -> {
                // The header waits a fixed 900 ms, while each mood button below waits for its own
                // entry in delays.
                DelayedContent(900L, Modifier.fillMaxWidth(), MoodStepSingletons.header)
                // Generic casts like this only check the outer type, so a list of the wrong
                // element type fails later, when an element is used.
                val moods = captured1 as State<List<Mood>>
                val delays = captured2 as List<Long>
                // selectedMood is a plain value read from a val, so the highlighted mood for this
                // instance is fixed at construction.
                val selectedMood = captured3 as Mood
                val onMoodClick = captured4 as (Mood) -> Unit
                // Center arrangement keeps a partly filled last row centred rather than
                // left-aligned.
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                ) {
                    // delays[i] is the delay for the i-th mood, so delays must be at least as
                    // long as moods.value or this throws IndexOutOfBoundsException.
                    moods.value.forEachIndexed { i, mood ->
                        DelayedContent(delays[i]) {
                            CheckInMoodButton(mood, selectedMood, onMoodClick)
                        }
                    }
                }
                return
            }
            5 -> {
                DelayedContent(900L, Modifier.fillMaxWidth(), GoalStepSingletons.header)
                // Goals are typed as Mood as well, and unlike the mood step, the selection arrives
                // as a MutableState<Mood?> instead of a plain Mood.
                val goals = captured1 as State<List<Mood>>
                val delays = captured2 as List<Long>
                val selection = captured3 as MutableState<Mood?>
                val onAction = captured4 as (Mood) -> Unit
                // Allows at most three goal rows per line with 8 dp gaps. As in the mood step,
                // delays needs an entry for every goal or delays[i] throws.
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    maxItemsInEachRow = 3,
                ) {
                    goals.value.forEachIndexed { i, mood ->
                        DelayedContent(delays[i]) {
                            CheckInGoalRow(mood, selection, onAction)
                        }
                    }
                }
                return
            }
            6 -> {
                // Shows only the permission action after 1200 ms, inset 22 dp on each side,
                // passing the four captured values straight through in order.
                DelayedContent(1200L, Modifier.fillMaxWidth().padding(horizontal = 22.dp)) {
                    NotificationPermissionAction(
                        captured1 as Context,
                        captured2 as () -> Unit,
                        captured3 as ManagedActivityResultLauncher<String, Boolean>,
                        captured4 as MutableState<Boolean>,
                    )
                }
                return
            }
            else -> {
                // tags is a plain List, so its contents are not observed for changes, while
                // selectedTags is a SnapshotStateList.
                val tags = captured1 as List<CheckInTag>
                val delays = captured2 as List<Long>
                val selectedTags = captured3 as SnapshotStateList<CheckInTag>
                val context = captured4 as Context
                // Each tag gets its own delay from delays[i], so delays needs at least tags.size
                // entries.
                tags.forEachIndexed { i, tag ->
                    DelayedContent(delays[i]) {
                        CheckInTagItem(tag, selectedTags, context)
                    }
                }
                return
            }
        }
    }

    /**
     * Renders content inside the given padding. Invoke sends index 3 to the history branch and
     * every index outside 0 to 7 to the name and gender branch.
     */
    @Composable
    private fun renderSectionContent(padding: PaddingValues) {
        when (switchIndex) {
            3 -> {
                val viewModel = captured1 as CalendarViewModel
                val state = captured2 as State<HistoryState>
                val onAddClick = captured3 as () -> Unit
                val onDayClick = captured4 as (Any?) -> Unit
                Column(
                    modifier = Modifier.padding(padding).padding(horizontal = 22.dp).fillMaxSize(),
                ) {
                    // Reading state.value here ties this column to the history state. The pattern
                    // gives an abbreviated month name and a four-digit year, formatted in the
                    // default locale.
                    val monthText = state.value.currentMonth.format(DateTimeFormatter.ofPattern("MMM yyyy"))
                    // Whether back and forward are enabled comes from the state, but the taps call
                    // the view model directly instead of changing state here.
                    MonthSelector(
                        monthText,
                        state.value.canGoBack,
                        state.value.canGoForward,
                        { viewModel.showPreviousMonth() },
                        { viewModel.showNextMonth() },
                    )
                    HistoryDivider(PaddingValues(horizontal = 0.dp))
                    // AnimatedContent starts a transition whenever the whole HistoryState changes
                    // by equality, not only the month. Rendering from data rather than state.value
                    // lets the outgoing content keep its old entries during the transition.
                    AnimatedContent(targetState = state.value, label = "history_data") { data ->
                        HistoryEntries(data, onAddClick, onDayClick)
                    }
                }
                return
            }
            else -> {
                // Name and gender edits are held in MutableStates supplied from outside, so this
                // branch keeps no state of its own besides the scroll position.
                val userInput = captured1 as MutableState<String>
                val selectedGender = captured2 as MutableState<Gender>
                val onSave = captured3 as () -> Unit
                val genders = captured4 as List<Gender>
                Column(
                    modifier = Modifier.padding(padding).padding(start = 24.dp, end = 24.dp, bottom = 24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // weight(1f) gives the scrolling fields the height left after the save button,
                    // keeping the button below them while they scroll.
                    Column(
                        modifier = Modifier
                            .verticalScroll(rememberScrollState())
                            .padding(vertical = 24.dp)
                            .weight(1f),
                        verticalArrangement = Arrangement.spacedBy(30.dp),
                    ) {
                        Text(
                            stringResource(R.string.name_and_gender_name_title),
                            color = AppColors.text,
                            style = AppTypography.LocalTextStyles.current.label,
                        )
                        val hint = stringResource(R.string.onboarding_user_name_name_hint)
                        // Each edit from NameField is written straight back into userInput.
                        NameField(userInput.value, { userInput.value = it }, hint, Modifier)
                        Text(
                            stringResource(R.string.name_and_gender_gender_title),
                            color = AppColors.text,
                            style = AppTypography.LocalTextStyles.current.label,
                        )
                        Column(
                            modifier = Modifier.fillMaxWidth().selectableGroup(),
                            verticalArrangement = Arrangement.spacedBy(20.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // Creates one radio option per entry in genders, labelled with
                            // gender.name. selectableGroup on the parent groups them as a single
                            // set for accessibility.
                            for (gender in genders) {
                                RadioOption(
                                    text = gender.name,
                                    selected = selectedGender.value == gender,
                                    onClick = { selectedGender.value = gender },
                                    enabled = true,
                                )
                            }
                        }
                    }
                    val saveLabel = stringResource(R.string.action_save)
                    // Saving is only offered once the name or gender differs from the stored values
                    val saveEnabled = selectedGender.value != UserSettings.gender ||
                        userInput.value != UserSettings.name
                    // UserSettings is updated before onSave runs, so the callback sees the new
                    // values there. For example, with the same gender and a typed name equal to
                    // the stored one, the button stays disabled, and changing either one enables
                    // it.
                    PrimaryButton(
                        text = saveLabel,
                        onClick = {
                            UserSettings.update(userInput.value, selectedGender.value)
                            onSave()
                        },
                        modifier = Modifier.fillMaxWidth().background(Color.Transparent),
                        enabled = saveEnabled,
                    )
                }
                return
            }
        }
    }

    @Composable
    override fun invoke(p1: Any?): Any {
        // Every branch returns Unit except index 0, which returns a Modifier, and index 1, which
        // returns the resolved movable content state.
        when (switchIndex) {
            0 -> {
                val modifier = p1 as Modifier
                // Remembered so the blink progress survives recomposition, and it starts fully
                // visible.
                val cursorAlpha = remember { Animatable(1f) }
                val brush = captured1 as Brush
                // A SolidColor of Color.Unspecified counts as no brush, so no cursor is drawn. Any
                // other brush, including gradients, is usable.
                val isBrushSpecified = !(brush is SolidColor && brush.value == Color.Unspecified)
                val state = captured2 as CursorFieldState
                var result: Modifier = Modifier
                // The cursor is only drawn while focused with a collapsed selection and a usable brush
                if (state.hasFocus) {
                    val value = captured3 as TextFieldValue
                    if (value.selection.collapsed && isBrushSpecified) {
                        val offsetMapping = captured4 as OffsetMapping
                        // Keyed on the text and the selection, so every edit or caret move
                        // restarts the effect. Alpha snaps back to 1 and then fades once to 0,
                        // which keeps the caret solid right after typing.
                        LaunchedEffect(value.annotatedString, value.selection) {
                            cursorAlpha.snapTo(1f)
                            cursorAlpha.animateTo(0f)
                        }
                        result = modifier.drawWithContent {
                            drawContent()
                            // Clamped so drawLine always receives an alpha between 0 and 1,
                            // whatever the animation value is.
                            val alpha = cursorAlpha.value.coerceIn(0f, 1f)
                            if (alpha != 0f) {
                                // The selection offset refers to the untransformed text, so it is
                                // mapped before asking the layout for the caret rectangle. For a
                                // mapping that shifts text by two characters, offset 3 becomes 5.
                                val offset = offsetMapping.originalToTransformed(value.selection.start)
                                // Until a layout result exists, the zero Rect yields a zero-length
                                // line at the origin.
                                val cursorRect = state.layoutResult?.value?.getCursorRect(offset)
                                    ?: Rect(0f, 0f, 0f, 0f)
                                // Draws a 2 dp line from the top centre to the bottom centre of
                                // the caret rectangle.
                                drawLine(
                                    brush,
                                    cursorRect.topCenter,
                                    cursorRect.bottomCenter,
                                    strokeWidth = 2.dp.toPx(),
                                    alpha = alpha,
                                )
                            }
                        }
                    }
                }
                return result
            }
            1 -> {
                // Prefers a state already held in captured1. Otherwise it asks the parent
                // composition context to resolve one from the reference, and if that also gives
                // null it calls composeRuntimeError.
                val resolvedState = captured1 as MovableContentState?
                    ?: (captured2 as MovableContentComposer).parentContext
                        .movableContentStateResolve(captured3 as MovableContentStateReference)
                    ?: composeRuntimeError("Could not resolve state for movable content")
                return resolvedState
            }
            2 -> {
                // p1 is the field's own editable text content, and it must be called below for the
                // typed text to appear.
                val innerTextField = p1 as @Composable () -> Unit
                val query = captured1 as String
                val onQueryChange = captured2 as (String) -> Unit
                val searchState = captured3 as SearchFieldState
                val placeholder = captured4 as String
                Row(
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        Icons.Filled.Search,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = AppColors.hint,
                    )
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.CenterStart,
                    ) {
                        // The placeholder sits under innerTextField in the same Box and is shown
                        // only while query is empty, so it never overlaps typed text.
                        if (query.isEmpty()) {
                            Text(
                                placeholder,
                                Modifier.fillMaxWidth(),
                                color = AppColors.hint,
                                style = TextStyle(
                                    fontSize = 16.sp,
                                    fontFamily = AppTypography.bodyFont,
                                    lineHeight = 22.sp,
                                ),
                            )
                        }
                        innerTextField()
                    }
                    // Clearing empties both the field's own state and the caller's query. Clearing
                    // only one would leave the two out of sync.
                    if (query.isNotEmpty()) {
                        Icon(
                            painterResource(R.drawable.ic_circular_close),
                            "Clear input",
                            Modifier.size(16.dp).clickable {
                                searchState.clearText()
                                onQueryChange("")
                            },
                            tint = Color.Unspecified,
                        )
                    }
                }
                return Unit
            }
            3 -> {
                // Index 3 goes to the history branch of renderSectionContent.
                renderSectionContent(p1 as PaddingValues)
                return Unit
            }
            // The four check-in steps expect p1 to be a ColumnScope, and any other argument throws
            // at the cast.
            4, 5, 6, 7 -> {
                renderScreen(p1 as ColumnScope)
                return Unit
            }
            else -> {
                // Any index not matched above, such as 8 or a negative one, renders the name and
                // gender branch.
                renderSectionContent(p1 as PaddingValues)
                return Unit
            }
        }
    }
}
