/*
 * Renders one chip per emotion or trigger for a chip-flow picker, and caseIndex picks both the
 * kind of chip and the action index handed to it. invoke takes a scope, the item, the Composer and
 * a number, casts them, and routes by caseIndex: 0, 4 and 8 draw a picked emotion in a lazy item,
 * 1, 5 and 9 draw an emotion option in a flow row, 2, 6 and 10 draw a picked trigger, and any
 * other index draws a trigger option. Each render method then switches on caseIndex again to
 * choose the action lambda's index and argument order. Option chips read the SearchState selection
 * snapshot each time they compose.
 */
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package app.onboarding2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.ui.Modifier
import app.compose.field.SearchState
import app.models.Emotion
import app.models.Trigger
import app.theme.FamilyColors
import app.compose.picker.PickerChips
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer

/**
 * caseIndex is fixed at construction, so one instance always renders the same kind of chip. The
 * arity of 4 matches the four untyped parameters of invoke.
 */
class ChipFlowPickerLambda(
    val viewModel: SearchState,
    val caseIndex: Int
) : Lambda<Unit>(4), Function4<Any?, Any?, Any?, Any?, Unit> {

    /**
     * invoke reaches this only for 0, 4 and 8, so index 8 falls to the else branch and gets action
     * index 4. Each chip is wrapped in animateItem, called inside with(lazyScope) because it is a
     * member extension of LazyItemScope, so the lazy list animates the chip as it appears,
     * disappears or moves.
     */
    fun renderPickedEmotion(lazyScope: LazyItemScope, emotion: Emotion, composer: Composer) {
        when (caseIndex) {
            0 -> PickerChips.pickedEmotionChip(
                emotion.name,
                FamilyColors.familyColor(emotion.family),
                true,
                with(lazyScope) { Modifier.animateItem() },
                false,
                EmotionActionLambda(emotion, viewModel, 0),
                composer,
                384,
                16
            )

            4 -> PickerChips.pickedEmotionChip(
                emotion.name,
                FamilyColors.familyColor(emotion.family),
                true,
                with(lazyScope) { Modifier.animateItem() },
                false,
                EmotionActionLambda(viewModel, emotion, 2),
                composer,
                384,
                16
            )

            else -> PickerChips.pickedEmotionChip(
                emotion.name,
                FamilyColors.familyColor(emotion.family),
                true,
                with(lazyScope) { Modifier.animateItem() },
                false,
                EmotionActionLambda(emotion, viewModel, 4),
                composer,
                384,
                16
            )
        }
    }

    /**
     * Reached for 2, 6 and 10. Index 10, used by the second TriggerPickerLambda branch, takes else
     * and builds TriggerActionLambda(trigger, viewModel, 4). The arguments go in a different order
     * from pickedEmotionChip: the composer is third and the modifier fourth.
     */
    fun renderPickedTrigger(lazyScope: LazyItemScope, trigger: Trigger, composer: Composer) {
        when (caseIndex) {
            2 -> PickerChips.pickedTriggerChip(
                48,
                8,
                composer,
                with(lazyScope) { Modifier.animateItem() },
                trigger.name,
                TriggerActionLambda(trigger, viewModel, 0),
                true,
                false
            )

            6 -> PickerChips.pickedTriggerChip(
                48,
                8,
                composer,
                with(lazyScope) { Modifier.animateItem() },
                trigger.name,
                TriggerActionLambda(viewModel, trigger, 2),
                true,
                false
            )

            else -> PickerChips.pickedTriggerChip(
                48,
                8,
                composer,
                with(lazyScope) { Modifier.animateItem() },
                trigger.name,
                TriggerActionLambda(trigger, viewModel, 4),
                true,
                false
            )
        }
    }

    /**
     * Reached for 1, 5 and 9, and 9 takes else with action index 5. Unlike the picked chips, the
     * state is not a literal here: contains on the current selection snapshot decides it on each
     * composition. There is no LazyItemScope, so no animateItem modifier is applied.
     */
    fun renderEmotionOption(scope: FlowRowScope, emotion: Emotion, composer: Composer) {
        when (caseIndex) {
            1 -> PickerChips.emotionChip(
                emotion.name,
                FamilyColors.familyColor(emotion.family),
                viewModel.getSelectionSnapshot().contains(emotion),
                false,
                EmotionActionLambda(emotion, viewModel, 1),
                composer,
                0,
                8
            )

            5 -> PickerChips.emotionChip(
                emotion.name,
                FamilyColors.familyColor(emotion.family),
                viewModel.getSelectionSnapshot().contains(emotion),
                false,
                EmotionActionLambda(viewModel, emotion, 3),
                composer,
                0,
                8
            )

            else -> PickerChips.emotionChip(
                emotion.name,
                FamilyColors.familyColor(emotion.family),
                viewModel.getSelectionSnapshot().contains(emotion),
                false,
                EmotionActionLambda(viewModel, emotion, 5),
                composer,
                0,
                8
            )
        }
    }

    /**
     * Reached for 3, 7 and every index outside 0–10, so 11 from TriggerPickerLambda takes else
     * with TriggerActionLambda(trigger, viewModel, 5). Trigger options use the plain chip and get
     * no family colour.
     */
    fun renderTriggerOption(scope: FlowRowScope, trigger: Trigger, composer: Composer) {
        when (caseIndex) {
            3 -> PickerChips.chip(
                trigger.name,
                viewModel.getSelectionSnapshot().contains(trigger),
                false,
                TriggerActionLambda(trigger, viewModel, 1),
                composer,
                0,
                4
            )

            7 -> PickerChips.chip(
                trigger.name,
                viewModel.getSelectionSnapshot().contains(trigger),
                false,
                TriggerActionLambda(viewModel, trigger, 3),
                composer,
                0,
                4
            )

            else -> PickerChips.chip(
                trigger.name,
                viewModel.getSelectionSnapshot().contains(trigger),
                false,
                TriggerActionLambda(trigger, viewModel, 5),
                composer,
                0,
                4
            )
        }
    }

    /**
     * p1 is the item scope, p2 the emotion or trigger, p3 the Composer and p4 a number. A value of
     * the wrong type, or a null, in any slot makes its cast throw before anything is drawn.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ) {
        when (caseIndex) {
            // The indices step by 4 across the four chip kinds. For example, 9 mod 4 = 1 lands in
            // the emotion-option group. Index 11 is the one that reaches the trigger-option
            // renderer through else.
            0, 4, 8 -> {
                val lazyScope = p1 as LazyItemScope
                val emotion = p2 as Emotion
                val composer = p3 as Composer
                (p4 as Number).toInt()
                renderPickedEmotion(lazyScope, emotion, composer)
            }

            1, 5, 9 -> {
                val scope = p1 as FlowRowScope
                val emotion = p2 as Emotion
                val composer = p3 as Composer
                (p4 as Number).toInt()
                renderEmotionOption(scope, emotion, composer)
            }

            2, 6, 10 -> {
                val lazyScope = p1 as LazyItemScope
                val trigger = p2 as Trigger
                val composer = p3 as Composer
                (p4 as Number).toInt()
                renderPickedTrigger(lazyScope, trigger, composer)
            }

            3, 7 -> {
                val scope = p1 as FlowRowScope
                val trigger = p2 as Trigger
                val composer = p3 as Composer
                (p4 as Number).toInt()
                renderTriggerOption(scope, trigger, composer)
            }

            else -> {
                val scope = p1 as FlowRowScope
                val trigger = p2 as Trigger
                val composer = p3 as Composer
                (p4 as Number).toInt()
                renderTriggerOption(scope, trigger, composer)
            }
        }
    }
}
