/*
 * Wraps a click callback so each invocation first logs one analytics event and then runs the
 * callback. The class is itself a () -> Unit, so it can go wherever a plain click handler is
 * expected. variant picks the event; each event is an array naming a screen, a Separator, the
 * tapped control, then Button and Tapped, and Analytics.logEvent receives the whole array. Any
 * variant outside 0 to 11, negatives included, falls to the else branch.
 */
package app.onboarding3

import analytics.Analytics
import analytics.AnalyticsEvent

class OnboardingTrackingAction(
    private val onClick: () -> Unit,
    private val variant: Int,
) : () -> Unit {
    /**
     * Logging runs before onClick, so the event is recorded even if onClick navigates away or
     * throws; if track throws, onClick does not run.
     */
    override fun invoke() {
        track()
        onClick()
    }

    private fun track() {
        // Callers pass these numbers, so renumbering a branch changes which event every existing
        // caller logs.
        when (variant) {
            // Variant 0 is the only one on the widgets onboarding screen, and its control is GotIt
            // rather than Close.
            0 -> Analytics.logEvent(
                arrayOf(
                    AnalyticsEvent.OnboardingWidgetsScreen,
                    AnalyticsEvent.Separator,
                    AnalyticsEvent.GotIt,
                    AnalyticsEvent.Button,
                    AnalyticsEvent.Tapped
                )
            )

            // Variant 1 logs a Close tap on MyFavoritesScreen.
            1 -> Analytics.logEvent(
                arrayOf(
                    AnalyticsEvent.MyFavoritesScreen,
                    AnalyticsEvent.Separator,
                    AnalyticsEvent.Close,
                    AnalyticsEvent.Button,
                    AnalyticsEvent.Tapped
                )
            )

            // Variants 2, 3 and 4 share ManageSubscriptionScreen and differ only in the control:
            // Close, CancelOrChangeSubscription and GoPremium.
            2 -> Analytics.logEvent(
                arrayOf(
                    AnalyticsEvent.ManageSubscriptionScreen,
                    AnalyticsEvent.Separator,
                    AnalyticsEvent.Close,
                    AnalyticsEvent.Button,
                    AnalyticsEvent.Tapped
                )
            )

            3 -> Analytics.logEvent(
                arrayOf(
                    AnalyticsEvent.ManageSubscriptionScreen,
                    AnalyticsEvent.Separator,
                    AnalyticsEvent.CancelOrChangeSubscription,
                    AnalyticsEvent.Button,
                    AnalyticsEvent.Tapped
                )
            )

            4 -> Analytics.logEvent(
                arrayOf(
                    AnalyticsEvent.ManageSubscriptionScreen,
                    AnalyticsEvent.Separator,
                    AnalyticsEvent.GoPremium,
                    AnalyticsEvent.Button,
                    AnalyticsEvent.Tapped
                )
            )

            // Variants 5 to 10 each log a Close tap on a different screen; variant 10 and the two
            // cases after it all use StatsScreen.
            5 -> Analytics.logEvent(
                arrayOf(
                    AnalyticsEvent.MyOwnTriggersScreen,
                    AnalyticsEvent.Separator,
                    AnalyticsEvent.Close,
                    AnalyticsEvent.Button,
                    AnalyticsEvent.Tapped
                )
            )

            6 -> Analytics.logEvent(
                arrayOf(
                    AnalyticsEvent.PersonalDataScreen,
                    AnalyticsEvent.Separator,
                    AnalyticsEvent.Close,
                    AnalyticsEvent.Button,
                    AnalyticsEvent.Tapped
                )
            )

            7 -> Analytics.logEvent(
                arrayOf(
                    AnalyticsEvent.DailyRemindersScreen,
                    AnalyticsEvent.Separator,
                    AnalyticsEvent.Close,
                    AnalyticsEvent.Button,
                    AnalyticsEvent.Tapped
                )
            )

            8 -> Analytics.logEvent(
                arrayOf(
                    AnalyticsEvent.SettingsScreen,
                    AnalyticsEvent.Separator,
                    AnalyticsEvent.Close,
                    AnalyticsEvent.Button,
                    AnalyticsEvent.Tapped
                )
            )

            9 -> Analytics.logEvent(
                arrayOf(
                    AnalyticsEvent.EmotionalGoalScreen,
                    AnalyticsEvent.Separator,
                    AnalyticsEvent.Close,
                    AnalyticsEvent.Button,
                    AnalyticsEvent.Tapped
                )
            )

            10 -> Analytics.logEvent(
                arrayOf(
                    AnalyticsEvent.StatsScreen,
                    AnalyticsEvent.Separator,
                    AnalyticsEvent.Close,
                    AnalyticsEvent.Button,
                    AnalyticsEvent.Tapped
                )
            )

            // Variant 11 and the else branch log six elements instead of five, putting Premium and
            // then Trigger (for 11) or Emotion (for else) before Button.
            11 -> Analytics.logEvent(
                arrayOf(
                    AnalyticsEvent.StatsScreen,
                    AnalyticsEvent.Separator,
                    AnalyticsEvent.Premium,
                    AnalyticsEvent.Trigger,
                    AnalyticsEvent.Button,
                    AnalyticsEvent.Tapped
                )
            )

            else -> Analytics.logEvent(
                arrayOf(
                    AnalyticsEvent.StatsScreen,
                    AnalyticsEvent.Separator,
                    AnalyticsEvent.Premium,
                    AnalyticsEvent.Emotion,
                    AnalyticsEvent.Button,
                    AnalyticsEvent.Tapped
                )
            )
        }
    }
}
