/*
 * Draws the check-in screen as two nested composable lambdas selected by variant. Any non-zero
 * variant lays out a full-size area inside the given padding with the app background and hosts a
 * variant-0 copy of this class. Variant 0 draws a bottom pattern image and an animated pager keyed
 * on the page index. Page content comes from AnimatedMoodContent built from the same page,
 * direction and mood states, and its step callbacks write those states and so drive the pager.
 */
package app.onboarding2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.State
import app.theme.AppColors
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.animation.ContentTransitionSpec
import app.telnozo.seltaria.R
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.Alignment
import app.checkin.CompiledAnimatedContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.unit.dp

/**
 * transitionDirection is read only by the transition spec, while directionState is passed down to
 * the page content.
 */
class MoodBoxContent(
    val horizontalPadding: Float,
    val pageState: MutableIntState,
    val transitionDirection: State<NavDirection>,
    val onDone: () -> Unit,
    val checkInMoodState: MutableState<CheckInMoodData>,
    val coroutineScope: CoroutineScope,
    val directionState: MutableState<NavDirection>,
    val variant: Int
) : (Any, Composer, Int) -> Unit {

    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                val boxScope = scope as BoxWithConstraintsScope
                var dirty = changed
                // When the caller left the scope bits (mask 0xe) unset, the composer is asked
                // whether the scope changed, and it adds 4 if so or 2 if not.
                if ((changed and 0xe) == 0) {
                    dirty = changed or (if (composer.changed(boxScope)) 4 else 2)
                }
                // The body is skipped only when the masked flags equal 18 and the composer is
                // skipping. For example, a changed of 0 with an unchanged scope gives dirty 2, and
                // 2 and 0x5b is 2, so the body runs.
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                app.compose.compiled.CompiledImage.image(
                    foundation.PainterResources.painterResource(R.drawable.bg_bottom_pattern, composer),
                    "",
                    with(boxScope) { Modifier.align(Alignment.BottomEnd) },
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    56,
                    120
                )
                // Reading intValue here makes this lambda depend on the page, so each advance
                // recomposes it with the new target.
                val targetPage = pageState.intValue
                val modifier = Modifier.padding(horizontal = Dp(horizontalPadding))
                // Animated pager over the check-in steps
                CompiledAnimatedContent.animatedContent(
                    targetPage,
                    modifier,
                    ContentTransitionSpec(20, transitionDirection),
                    null,
                    "add_mood_animation",
                    null,
                    util.ComposeUtils.composableLambda(
                        composer,
                        1447027765,
                        AnimatedMoodContent(onDone, checkInMoodState, coroutineScope, pageState, directionState)
                    ),
                    composer,
                    1597440,
                    40
                )
            }
            else -> {
                val paddingValues = scope as PaddingValues
                var dirty = changed
                if ((changed and 0xe) == 0) {
                    dirty = changed or (if (composer.changed(paddingValues)) 4 else 2)
                }
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Padding comes first so the area fills what is left inside the insets, and the
                // background is drawn only there.
                val modifier = Modifier.padding(paddingValues).fillMaxSize()
                androidx.compose.foundation.layout.a.a(
                    modifier.background(AppColors.background),
                    null,
                    false,
                    util.ComposeUtils.composableLambda(
                        composer,
                        -648922005,
                        MoodBoxContent(
                            horizontalPadding,
                            pageState,
                            transitionDirection,
                            onDone,
                            checkInMoodState,
                            coroutineScope,
                            directionState,
                            0
                        )
                    ),
                    composer,
                    3072,
                    6
                )
            }
        }
    }
}
