/*
 * Click handler for the text-entry buttons. It logs a five-part analytics event naming the screen
 * and the button, then calls onSubmit with the text value read at tap time, not at construction.
 * Mode 0 logs the add-note Done tap, mode 1 the user-name Continue tap, and any other mode the
 * onboarding note Done tap.
 */
package app.onboarding2

import androidx.compose.runtime.MutableState
import analytics.Analytics
import analytics.AnalyticsEvent

class SubmitTextAction(
    val onSubmit: (String) -> Unit,
    val text: MutableState<String>,
    val mode: Int,
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                Analytics.log(
                    arrayOf(
                        AnalyticsEvent.AddNoteScreen,
                        AnalyticsEvent.Separator,
                        AnalyticsEvent.Done,
                        AnalyticsEvent.Button,
                        AnalyticsEvent.Tapped
                    )
                )
                // Logging comes first, so the tap is already recorded even if onSubmit throws.
                onSubmit(text.value)
            }
            1 -> {
                Analytics.log(
                    arrayOf(
                        AnalyticsEvent.OnboardingUserNameScreen,
                        AnalyticsEvent.Separator,
                        AnalyticsEvent.Continue,
                        AnalyticsEvent.Button,
                        AnalyticsEvent.Tapped
                    )
                )
                onSubmit(text.value)
            }
            else -> {
                Analytics.log(
                    arrayOf(
                        AnalyticsEvent.OnboardingNoteScreen,
                        AnalyticsEvent.Separator,
                        AnalyticsEvent.Done,
                        AnalyticsEvent.Button,
                        AnalyticsEvent.Tapped
                    )
                )
                onSubmit(text.value)
            }
        }
    }
}
