/*
 * Handles a Continue tap on a selection screen. It sends one analytics event for the screen chosen
 * by caseIndex, then passes the current selection snapshot to onClick. invoke takes no arguments
 * and only calls trackAndInvoke.
 */
package app.onboarding2

import analytics.Analytics
import analytics.AnalyticsEvent
import app.compose.field.SearchState
import kotlin.jvm.internal.Lambda

class TrackScreenLambda(
    val caseIndex: Int,
    val viewModel: SearchState,
    val onClick: (List<Any?>) -> Unit
) : Lambda<Unit>(0), () -> Unit {

    /**
     * Index 0 tracks the emotion selection screen, 1 the trigger selection screen, 2 the
     * onboarding emotions screen, and any other index the onboarding triggers screen. Every event
     * is the screen followed by Separator, Continue, Button and Tapped.
     */
    fun trackAndInvoke() {
        when (caseIndex) {
            0 -> {
                Analytics.track(
                    arrayOf(
                        AnalyticsEvent.SelectEmotionsScreen,
                        AnalyticsEvent.Separator,
                        AnalyticsEvent.Continue,
                        AnalyticsEvent.Button,
                        AnalyticsEvent.Tapped
                    )
                )
                // Tracking runs first, so the tap is recorded before onClick can navigate away or
                // throw. The snapshot is taken at tap time, not when the lambda was built.
                onClick.invoke(viewModel.getSelectionSnapshot())
            }

            1 -> {
                Analytics.track(
                    arrayOf(
                        AnalyticsEvent.SelectTriggersScreen,
                        AnalyticsEvent.Separator,
                        AnalyticsEvent.Continue,
                        AnalyticsEvent.Button,
                        AnalyticsEvent.Tapped
                    )
                )
                onClick.invoke(viewModel.getSelectionSnapshot())
            }

            2 -> {
                Analytics.track(
                    arrayOf(
                        AnalyticsEvent.OnboardingEmotionsScreen,
                        AnalyticsEvent.Separator,
                        AnalyticsEvent.Continue,
                        AnalyticsEvent.Button,
                        AnalyticsEvent.Tapped
                    )
                )
                onClick.invoke(viewModel.getSelectionSnapshot())
            }

            else -> {
                Analytics.track(
                    arrayOf(
                        AnalyticsEvent.OnboardingTriggersScreen,
                        AnalyticsEvent.Separator,
                        AnalyticsEvent.Continue,
                        AnalyticsEvent.Button,
                        AnalyticsEvent.Tapped
                    )
                )
                onClick.invoke(viewModel.getSelectionSnapshot())
            }
        }
    }

    override fun invoke() = trackAndInvoke()
}
