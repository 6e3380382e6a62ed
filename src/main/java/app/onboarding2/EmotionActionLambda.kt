/*
 * Maps a variant number to the analytics event sent when an emotion chip is tapped, and every
 * branch toggles that emotion in the shared SearchState. Variants 0 and 1 log SelectEmotionsScreen
 * events, variant 4 and every unmatched variant log OnboardingEmotionsScreen events, and variants
 * 2 and 3 log nothing. Each logged event carries the emotion's name under the "Emotion" key.
 */
package app.onboarding2

import analytics.Analytics
import analytics.AnalyticsEvent
import app.compose.field.SearchState
import app.models.Emotion
import java.util.Collections.singletonMap

// Toggles an emotion on tap; the variant picks the screen whose analytics event is logged.
internal class EmotionActionLambda(
    private val emotion: Emotion,
    private val viewModel: SearchState,
    private val variant: Int
) : Function0<Unit> {
    /**
     * Takes the same three values with the view model first; both constructors build the same
     * object.
     */
    constructor(viewModel: SearchState, emotion: Emotion, variant: Int) : this(emotion, viewModel, variant)

    override operator fun invoke() {
        when (variant) {
            // Variants 0 and 4 send the path that includes Delete and ends in Tapped. Variant 1
            // and the else branch send the shorter path that ends in Selected and has no Delete.
            0 -> {
                Analytics.logEvent(
                    arrayOf<AnalyticsEvent>(
                        AnalyticsEvent.SelectEmotionsScreen,
                        AnalyticsEvent.Separator,
                        AnalyticsEvent.Delete,
                        AnalyticsEvent.Emotion,
                        AnalyticsEvent.List,
                        AnalyticsEvent.Tapped),
                    singletonMap<String, String>("Emotion",
                        emotion.name))
                viewModel.toggleItem(emotion)
            }
            1 -> {
                Analytics.logEvent(
                    arrayOf<AnalyticsEvent>(
                        AnalyticsEvent.SelectEmotionsScreen,
                        AnalyticsEvent.Separator,
                        AnalyticsEvent.Emotion,
                        AnalyticsEvent.List,
                        AnalyticsEvent.Selected),
                    singletonMap<String, String>("Emotion",
                        emotion.name))
                viewModel.toggleItem(emotion)
            }
            // Variants 2 and 3 only toggle and send no analytics.
            2 -> {
                viewModel.toggleItem(emotion)
            }
            3 -> {
                viewModel.toggleItem(emotion)
            }
            4 -> {
                Analytics.logEvent(
                    arrayOf<AnalyticsEvent>(
                        AnalyticsEvent.OnboardingEmotionsScreen,
                        AnalyticsEvent.Separator,
                        AnalyticsEvent.Delete,
                        AnalyticsEvent.Emotion,
                        AnalyticsEvent.List,
                        AnalyticsEvent.Tapped),
                    singletonMap<String, String>("Emotion",
                        emotion.name))
                viewModel.toggleItem(emotion)
            }
            else -> {
                // Any variant not matched above, such as 5 or -1, lands here. Unlike the other
                // logging branches, this one toggles the emotion before it logs the event.
                viewModel.toggleItem(emotion)
                Analytics.logEvent(
                    arrayOf<AnalyticsEvent>(
                        AnalyticsEvent.OnboardingEmotionsScreen,
                        AnalyticsEvent.Separator,
                        AnalyticsEvent.Emotion,
                        AnalyticsEvent.List,
                        AnalyticsEvent.Selected),
                    singletonMap<String, String>("Emotion",
                        emotion.name))
            }
        }
    }
}
