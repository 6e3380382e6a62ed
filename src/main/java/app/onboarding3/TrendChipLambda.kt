/*
 * Provides composable content for one emotional trend choice, driven by the shared selection
 * state. Each recomposition reads selection.value to decide the selected flag, and clicks go to an
 * OnboardingAction holding the trend, the callback and the selection. The outer form builds its
 * inner chip through ComposeUtils.composableLambda with a fixed key.
 */
package app.onboarding3

import app.seltaria.core.OnboardingAction
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.compose.compiled.CompiledChips
import components.Containers

import app.models.ConditionKind
import app.models.EmotionalTrend
import util.ComposeUtils

/**
 * Kind 0 draws one option, marked selected when selection equals this trend. Other kinds wrap a
 * kind 0 instance, built from the same trend, in a container.
 */
class TrendChipLambda(
    private val trend: EmotionalTrend,
    private val selection:  State<ConditionKind>,
    private val onSelect:  (ConditionKind) -> Unit,
    val kind: Int
): Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int){

        when (kind) {
            0 -> {
                // When the change flags masked with 11 equal 2 and the composer may skip, the
                // group is skipped and nothing is redrawn.
                if ((changed and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                CompiledChips.chip(
                    trend.trend.title,
                    selection.value == trend.trend,
                    true,
                    OnboardingAction(trend, onSelect, selection, 10),
                    composer,
                    384,
                    0
                )
            }
            else -> {
                if ((changed and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The inner lambda is rebuilt from the same trend, selection and callback, so the
                // chip and its wrapper read one selection.
                Containers.container(
                    8,
                    ComposeUtils.composableLambda(
                        composer,
                        1388200716,
                        TrendChipLambda(trend, selection, onSelect, 0)
                    ),
                    composer,
                    54,
                    0
                )
            }
        }
    }

    }
