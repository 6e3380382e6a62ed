/*
 * Provides one four-argument composable-style function whose meaning depends on variant: 0 draws a
 * calendar week row, 1 draws a chat message item, 2 draws a favorite slot row, and any other value
 * draws a stats tab. Each variant casts data, extra and state differently, so whoever builds an
 * instance must pair them with the matching variant or a cast fails. invoke casts its untyped
 * arguments and forwards them. Both list variants go through renderItem, which builds dirty flags,
 * may skip, and then picks a row. The stats tabs keep a wrapped callback in the composer's
 * remembered slot.
 */
package app.compose.field

import actions.CallbackWrapper
import androidx.compose.foundation.lazy.LazyItemScope
import app.assistant3.AssistantViewModel
import app.assistant3.ChatItemContent
import assistant.ChatSingletons
import app.assistant3.MessageBubbleContent
import app.home.CalendarPagerUiState
import app.data.entity.AssistantChatMessageEntity
import app.home.WeekCells
import app.calendar.LazyItems
import b6.ScreenContentLambda
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import rows.EntryHeadline
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.seltaria.stats.ChartEntrySelectedRef
import app.seltaria.stats.StatsScreenState
import app.seltaria.stats.StatsTab
import app.seltaria.stats.StatsViewModel
import androidx.compose.ui.Modifier
import widgets.PagerItemForms
import util.ComposeUtils
import androidx.compose.runtime.internal.ComposableLambda
import app.models.Favorite

class PagerItemContent(
    val data: Any?,
    val extra: Any?,
    val state: Any?,
    val variant: Int,
) : Lambda<Unit>(4),
    Function4<Any?, Any?, Any?, Any?, Unit> {

    /**
     * Composes the list item at index page for variants 1 and 2; any variant other than 1 takes
     * the favorite branch. changed carries the caller's flags, and every group the method opens is
     * closed on each return path.
     */
    fun renderItem(
        scope: LazyItemScope,
        page: Int,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // If the caller set no bits in 0xe for scope, the composer is asked instead: 4 if scope
        // changed, 2 if not, merged with changed.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            // The page bits are filled the same way when 0x70 is unset: 16 when unchanged, 32 when
            // changed.
            dirty = dirty or (if (!composer.changed(page)) 16 else 32)
        }
        // Nothing this item depends on changed: skip it when allowed.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        val localData = data as List<*>
        when (variant) {
            1 -> {
                val message = localData[page] as AssistantChatMessageEntity
                val type = message.type

                // Ordinals 0, 2, 3 and 4 align left; 1 and any later ordinal align right.
                val alignment = when (type.ordinal) {
                    0, 2, 3, 4 -> MessageAlignment.Left
                    else -> MessageAlignment.Right
                }

                val modifier: Modifier?
                val content: ComposableLambda
                // This stays 4 only for types 3 and 4, which pass a null modifier; the other drawn
                // types set it to 0.
                var defaultsMask = 4
                when (type.ordinal) {
                    0 -> {
                        // Each type opens a replaceable group under its own key, which is closed
                        // after messageRow, so a change of type replaces the group rather than
                        // reusing it.
                        composer.startReplaceableGroup(1461867552)
                        modifier = LazyItems.animateItem(scope, Modifier)
                        content = ComposeUtils.composableLambda(
                            composer,
                            1885647087,
                            MessageBubbleContent(message, alignment, 0),
                        )
                        defaultsMask = 0
                    }

                    1 -> {
                        composer.startReplaceableGroup(1461868428)
                        modifier = LazyItems.animateItem(scope, Modifier)
                        content = ComposeUtils.composableLambda(
                            composer,
                            1656116791,
                            MessageBubbleContent(message, alignment, 1),
                        )
                        defaultsMask = 0
                    }

                    2 -> {
                        composer.startReplaceableGroup(1461868010)
                        modifier = LazyItems.animateItem(scope, Modifier)
                        // Type 2 takes one shared content object instead of building a lambda from
                        // the message.
                        content = ChatSingletons.fixedContent
                        defaultsMask = 0
                    }

                    3 -> {
                        composer.startReplaceableGroup(1461869372)
                        // Types 3 and 4 read the view model from extra and the state from state.
                        // They differ only in the tag, 1 or 0, and get no item animation.
                        content = ComposeUtils.composableLambda(
                            composer,
                            -2014638091,
                            ChatItemContent(message, extra as AssistantViewModel, state as State<*>, 1),
                        )
                        modifier = null
                    }

                    4 -> {
                        composer.startReplaceableGroup(1461868885)
                        content = ComposeUtils.composableLambda(
                            composer,
                            1968222998,
                            ChatItemContent(message, extra as AssistantViewModel, state as State<*>, 0),
                        )
                        modifier = null
                    }

                    else -> {
                        // Unknown types open and at once close an empty group, then return before
                        // messageRow, so nothing is drawn and the group stack stays balanced.
                        composer.startReplaceableGroup(1461869877)
                        composer.endReplaceableGroup()
                        return
                    }
                }

                ChatRows.messageRow(
                    alignment,
                    type,
                    modifier,
                    content,
                    composer,
                    3072,
                    defaultsMask,
                )
                composer.endReplaceableGroup()
            }

            else -> {
                // In this role, data holds Favorite items, extra is a CoroutineScope and state a
                // MutableState.
                val entry = localData[page] as Favorite
                // Favorite rows pair a headline with screen content that receives the scope, the
                // entry and the state, placed under the item animation modifier.
                PagerItemForms.SlotRow(
                    ComposeUtils.composableLambda(composer, -1128086267, EntryHeadline(entry, 0)),
                    ComposeUtils.composableLambda(
                        composer,
                        1355313828,
                        ScreenContentLambda(extra as CoroutineScope, entry, state as MutableState<*>, 6),
                    ),
                    LazyItems.animateItem(scope, Modifier),
                    composer,
                    54,
                    0,
                )
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (variant) {
            0 -> {
                // Variant 0 ignores p1 and p4. Here data is the pager state, p2 is the index into
                // its weeks, p3 is the composer, extra is a string and state is a one-argument
                // callback.
                val stats = data as CalendarPagerUiState
                val weekIndex = (p2 as Number).toInt()
                val composer = p3 as Composer
                WeekCells.weekRow(
                    (stats.weeks[weekIndex] as CalendarWeek).entries,
                    extra as String,
                    state as Function1<Any?, Unit>,
                    composer,
                    8,
                    0,
                )
            }

            // Variants 1 and 2 pass p4 as the changed flags, and renderItem then picks the chat or
            // favorite branch by variant.
            1 -> {
                renderItem(
                    p1 as LazyItemScope,
                    (p2 as Number).toInt(),
                    p3 as Composer,
                    (p4 as Number).toInt(),
                )
            }

            2 -> {
                renderItem(
                    p1 as LazyItemScope,
                    (p2 as Number).toInt(),
                    p3 as Composer,
                    (p4 as Number).toInt(),
                )
            }

            else -> {
                // p1 and p4 are not read; p3 is the Composer.
                val tab = p2 as StatsTab
                val composer = p3 as Composer
                val empty = Composer.Empty
                when (tab.ordinal) {
                    0 -> {
                        composer.startReplaceableGroup(-181484327)
                        val triggerState = ((state as State<*>).value as StatsScreenState).triggerTabState
                        // The first argument is the tab index: 0 here and 1 for the emotion tab.
                        val selectedRef = ChartEntrySelectedRef(0, data as StatsViewModel)
                        composer.startReplaceableGroup(-707107488)
                        val onAction = extra as Function0<Unit>
                        // Keep the wrapped callback until the callback instance changes.
                        val callbackChanged = composer.changedInstance(onAction)
                        var remembered = composer.rememberedValue()
                        // On first composition the slot holds the empty sentinel, so a wrapper is
                        // built and stored. Later passes with the same onAction instance reuse it,
                        // and a new instance replaces it.
                        if (callbackChanged || remembered === empty) {
                            remembered = CallbackWrapper(onAction, 11)
                            composer.updateRememberedValue(remembered)
                        }
                        val wrapped = remembered as Function0<Unit>
                        composer.endReplaceableGroup()
                        PagerItemForms.TriggerStatsTab(
                            triggerState,
                            selectedRef,
                            wrapped,
                            composer,
                            8,
                        )
                    }

                    1 -> {
                        composer.startReplaceableGroup(-181483513)
                        val emotionState = ((state as State<*>).value as StatsScreenState).emotionTabState
                        val selectedRef = ChartEntrySelectedRef(1, data as StatsViewModel)
                        composer.startReplaceableGroup(-707106674)
                        val onAction = extra as Function0<Unit>
                        // Keep the wrapped callback until the callback instance changes.
                        val callbackChanged = composer.changedInstance(onAction)
                        var remembered = composer.rememberedValue()
                        if (callbackChanged || remembered === empty) {
                            // This follows the same pattern as the trigger tab, with tag 12
                            // instead of 11.
                            remembered = CallbackWrapper(onAction, 12)
                            composer.updateRememberedValue(remembered)
                        }
                        val wrapped = remembered as Function0<Unit>
                        composer.endReplaceableGroup()
                        PagerItemForms.EmotionStatsTab(
                            emotionState,
                            selectedRef,
                            wrapped,
                            composer,
                            8,
                        )
                    }

                    else -> {
                        // Any other tab opens an empty group, so the single closing call after the
                        // when has a group to end for every tab.
                        composer.startReplaceableGroup(-181482728)
                    }
                }
                composer.endReplaceableGroup()
            }
        }
    }
}
