/*
 * Bundles several Compose callbacks into one function class: `kind` picks the behaviour and what
 * the five untyped slots hold. Each branch casts the slots back, so a slot of the wrong type fails
 * only when the lambda is invoked. Kinds 0 and 2 set up disposable effects through runEffect, kind
 * 1 draws a text cursor, kind 3 consumes restored back stack entries, and kind 4 builds navigation
 * transitions. Any other kind, such as the 5 from the secondary constructor, handles main screen
 * item clicks.
 */
package app.ui

import analytics.Analytics
import analytics.AnalyticsEvent as EventPart
import android.os.Bundle
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupProperties
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.compose.ComposeNavigator
import kotlin.jvm.internal.Ref
import mainscreen.MainScreenItem
import mainscreen.MainScreenState

/** The text cursor's width. */
private val DefaultCursorThickness = 2.dp

/** Anonymous action / handler lambdas. */
class ActionLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Puts showDialog in fourth and screenState in fifth, swapped from the parameter order; the
     * click branch reads them from those slots.
     */
    constructor(
        onHistory: () -> Unit,
        onStats: () -> Unit,
        onSelect: (Any?) -> Unit,
        screenState: State<MainScreenState>,
        showDialog: MutableState<Boolean>,
    ) : this(onHistory, onStats, onSelect, showDialog, screenState, 5)

    /**
     * Only kind 0 registers anything; any other kind returns DisposableResult(12, first).
     */
    fun runEffect(scope: DisposableEffectScope): DisposableEffectResult = when (kind) {
        // Registers the activity result launcher for the current key.
        0 -> {
            val holder = first as LauncherHolder
            val registry = second as ActivityResultRegistry
            val key = third as String
            val contract = fourth as ActivityResultContract<Any?, Any?>
            val currentOnResult = fifth as State<Any?>
            // The callback gets the State itself, not its current value.
            holder.launcher = registry.register(key, contract, ResultCallback(0, currentOnResult))
            DisposableResult(0, holder)
        }
        // The popup's window is the library's own; nothing is registered here.
        else -> DisposableResult(12, first)
    }

    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> runEffect(arg as DisposableEffectScope)
        // Draws the text cursor over the content.
        1 -> {
            val drawScope = arg as ContentDrawScope
            drawScope.drawContent()
            // The value is clamped to 0..1 and used as alpha; at 0, as in the blink's off phase,
            // nothing is drawn.
            val cursorAlpha = ((first as Animatable<*, *>).value as Number).toFloat().coerceIn(0.0f, 1.0f)
            if (cursorAlpha != 0.0f) {
                val offsetMapping = second as OffsetMapping
                val value = third as TextFieldValue
                // The selection is in raw-text offsets, but the layout is of the transformed text.
                val transformedOffset = offsetMapping.originalToTransformed(value.selection.start)
                // Without a layout result the rect is empty at the origin, which gives a
                // zero-length line.
                val cursorRect = (fourth as TextLayoutResult?)?.getCursorRect(transformedOffset)
                    ?: Rect(0.0f, 0.0f, 0.0f, 0.0f)
                val cursorWidth = with(drawScope) { DefaultCursorThickness.toPx() }
                val halfWidth = cursorWidth / 2
                // Centres the line on the rect's left edge and clamps it to end at the right side:
                // a 4px cursor at left 99 in a 100px area gives 101, clamped to 98, so the line
                // covers 96 to 100.
                val cursorX = (cursorRect.left + halfWidth).coerceAtMost(drawScope.size.width - halfWidth)
                drawScope.drawLine(
                    fifth as Brush,
                    Offset(cursorX, cursorRect.top),
                    Offset(cursorX, cursorRect.bottom),
                    cursorWidth,
                    alpha = cursorAlpha,
                )
            }
            Unit
        }
        // Takes a restored entry together with the entries restored before it.
        3 -> {
            val entry = arg as NavBackStackEntry
            (first as Ref.BooleanRef).element = true
            val entries = second as List<NavBackStackEntry>
            val entryIndex = entries.indexOf(entry)
            // An entry not in the list yields nothing and leaves the stored index unchanged.
            val restoredEntries = if (entryIndex != -1) {
                val lastNavigatedIndex = third as Ref.IntRef
                val nextIndex = entryIndex + 1
                // Takes the entries from the stored index through this one: with the index at 0
                // and the entry at 2, entries 0 to 2 are taken and 3 is stored. Entries must come
                // in list order, because an earlier one makes subList throw.
                val restored = entries.subList(lastNavigatedIndex.element, nextIndex)
                lastNavigatedIndex.element = nextIndex
                restored
            } else {
                emptyList()
            }
            Unit
        }
        // Navigation transition: keeps z-indices so pops animate below and pushes above.
        4 -> {
            val scope = arg as AnimatedContentTransitionScope<NavBackStackEntry>
            val visibleEntries = fifth as State<List<NavBackStackEntry>>
            // An initial entry that is no longer visible gets no animation.
            if (visibleEntries.value.contains(scope.initialState)) {
                val zIndices = first as MutableMap<String, Float>
                var zIndex = 0.0f
                // Continues from the level stored for the entry being left, and records 0 the
                // first time that entry is seen.
                val storedIndex = zIndices[scope.initialState.id]
                if (storedIndex != null) {
                    zIndex = storedIndex
                } else {
                    zIndices[scope.initialState.id] = 0.0f
                }
                if (scope.targetState.id != scope.initialState.id) {
                    // A target earlier in the list is a pop and goes one level below; otherwise it
                    // goes one above. Leaving index 1 at level 0 for index 2 gives the target
                    // level 1.
                    if (visibleEntries.value.indexOf(scope.targetState) < visibleEntries.value.indexOf(scope.initialState)) {
                        zIndex -= 1.0f
                    } else {
                        zIndex += 1.0f
                    }
                }
                // Stored so the next transition that starts from the target builds on this level.
                zIndices[scope.targetState.id] = zIndex
                ContentTransform(
                    (third as (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition).invoke(scope),
                    (fourth as (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition).invoke(scope),
                    zIndex,
                )
            } else {
                EnterTransition.None togetherWith ExitTransition.None
            }
        }
        2 -> {
            runEffect(arg as DisposableEffectScope)
        }
        // Main screen item click.
        else -> {
            // Ordinal 0 opens stats, ordinal 2 opens history, and any other item goes through the
            // selection check.
            when ((arg as MainScreenItem).ordinal) {
                0 -> {
                    Analytics.log(EventPart.MainScreen, EventPart.Separator, EventPart.Stats, EventPart.Button, EventPart.Tapped)
                    (second as () -> Unit).invoke()
                }
                2 -> {
                    Analytics.log(EventPart.MainScreen, EventPart.Separator, EventPart.History, EventPart.Button, EventPart.Tapped)
                    (first as () -> Unit).invoke()
                }
                else -> {
                    val screenState = fifth as State<MainScreenState>
                    // With current below required, such as 3 of 5, the dialog is shown instead;
                    // otherwise onSelect receives the required value.
                    if (screenState.value.current < screenState.value.required) {
                        (fourth as MutableState<Boolean>).value = true
                    } else {
                        (third as (Any?) -> Unit).invoke(screenState.value.required)
                    }
                }
            }
            Unit
        }
    }
}
