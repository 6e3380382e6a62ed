/*
 * Checks that Analytics.logEvent joins event parts into one name and turns property values into
 * strings before they reach the tracker.
 */
package analytics

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class AnalyticsTest {
    /** The app has started (SeltariaApp called init); the event reaches the tracker by its joined name. */
    @Test fun eventNameIsJoinedFromParts() {
        // Precondition: app start has installed the Mixpanel tracker, which this test then
        // replaces.
        assertTrue(Analytics.tracker is MixpanelTracker)
        var sent: Pair<String, Map<*, *>>? = null
        // The recording tracker keeps the last event name and its properties.
        Analytics.tracker = object : Tracker {
            override fun track(vararg countPairs: Pair<*, *>) {}
            override fun trackEvent(event: String, propsMap: Map<*, *>) { sent = event to propsMap }
        }
        Analytics.logEvent(
            arrayOf(AnalyticsEvent.StatsScreen, AnalyticsEvent.Separator, AnalyticsEvent.Previous, AnalyticsEvent.Date, AnalyticsEvent.Picker, AnalyticsEvent.Tapped),
            mapOf("Origin" to AnalyticsEvent.MainScreen),
        )
        // For example, StatsScreen, Separator, Previous, Date, Picker and Tapped join to
        // "StatsScreen - Previous Date Picker Tapped", and the MainScreen value arrives as the
        // string "MainScreen".
        assertEquals("StatsScreen - Previous Date Picker Tapped" to mapOf("Origin" to "MainScreen"), sent)
    }
}
