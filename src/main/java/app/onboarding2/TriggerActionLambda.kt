/*
 * Maps a variant number to the analytics event sent when a trigger chip is tapped, and every
 * branch toggles that trigger in the shared SearchState. Variants 0 and 1 log SelectTriggersScreen
 * events, variant 4 and every unmatched variant log OnboardingTriggersScreen events, and variants
 * 2 and 3 log nothing. Each logged event carries the trigger's name under the "Trigger" key, and
 * every logging branch logs before it toggles.
 */
package app.onboarding2

import analytics.Analytics
import analytics.AnalyticsEvent
import app.models.Trigger
import app.compose.field.SearchState
import java.util.Collections.singletonMap

// Toggles a trigger on tap; the variant picks the screen whose analytics event is logged.
internal class TriggerActionLambda(
    private val trigger: Trigger,
    private val viewModel: SearchState,
    private val variant: Int
) : Function0<Unit> {
    /**
     * Takes the same fields with the view model first, so call sites can pass either order.
     */
    constructor(viewModel: SearchState, trigger: Trigger, variant: Int) : this(trigger, viewModel, variant)

    override operator fun invoke() {
        when (variant) {
            // Variants 0 and 4 send the path that includes Delete and ends in Tapped. Variant 1
            // and the else branch send the shorter path that ends in Selected and has no Delete.
            0 -> {
                Analytics.logEvent(
                    arrayOf<AnalyticsEvent>(
                        AnalyticsEvent.SelectTriggersScreen,
                        AnalyticsEvent.Separator,
                        AnalyticsEvent.Delete,
                        AnalyticsEvent.Trigger,
                        AnalyticsEvent.List,
                        AnalyticsEvent.Tapped),
                    singletonMap<String, String>("Trigger",
                        trigger.name))
                viewModel.toggleItem(trigger)
            }
            1 -> {
                Analytics.logEvent(
                    arrayOf<AnalyticsEvent>(
                        AnalyticsEvent.SelectTriggersScreen,
                        AnalyticsEvent.Separator,
                        AnalyticsEvent.Trigger,
                        AnalyticsEvent.List,
                        AnalyticsEvent.Selected),
                    singletonMap<String, String>("Trigger",
                        trigger.name))
                viewModel.toggleItem(trigger)
            }
            // Variants 2 and 3 toggle the trigger without logging any event.
            2 -> {
                viewModel.toggleItem(trigger)
            }
            3 -> {
                viewModel.toggleItem(trigger)
            }
            4 -> {
                Analytics.logEvent(
                    arrayOf<AnalyticsEvent>(
                        AnalyticsEvent.OnboardingTriggersScreen,
                        AnalyticsEvent.Separator,
                        AnalyticsEvent.Delete,
                        AnalyticsEvent.Trigger,
                        AnalyticsEvent.List,
                        AnalyticsEvent.Tapped),
                    singletonMap<String, String>("Trigger",
                        trigger.name))
                viewModel.toggleItem(trigger)
            }
            else -> {
                // Any variant not matched above, such as 5 or -1, logs the onboarding Selected
                // event here.
                Analytics.logEvent(
                    arrayOf<AnalyticsEvent>(
                        AnalyticsEvent.OnboardingTriggersScreen,
                        AnalyticsEvent.Separator,
                        AnalyticsEvent.Trigger,
                        AnalyticsEvent.List,
                        AnalyticsEvent.Selected),
                    singletonMap<String, String>("Trigger",
                        trigger.name))
                viewModel.toggleItem(trigger)
            }
        }
    }
}
