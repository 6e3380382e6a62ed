/*
 * Reports analytics user properties: the first-open date and the days since install, but only when
 * a first-access date is stored. It also reports the names of the chosen trend options and one
 * installed-or-not flag for each listed companion package.
 */
package app.navigation

import app.assistant.AppUsageStore
import app.assistant.TrendPreferences
import analytics.Analytics
import analytics.AnalyticsField
import app.util.daysSinceInstalled
import com.telnozo.seltaria.MainActivity
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

class InstalledAppsTracker(val activity: MainActivity) {

    fun run() {
        val firstOpen = AppUsageStore.getFirstAccessDate()
        if (firstOpen != null) {
            // The stored text must match dd-MM-yyyy HH:mm and is read as UTC; any other text makes
            // parse throw, and run does not catch that.
            val instant = LocalDateTime.parse(firstOpen, DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm"))
                .toInstant(ZoneOffset.UTC)
            Analytics.set(AnalyticsField.FirstAppOpenDate, instant)
            val days = daysSinceInstalled()
            Analytics.set(AnalyticsField.DaysSinceInstalled, days)
        }
        val names = TrendPreferences.getTrendOptions().map { it.name }
        Analytics.set(AnalyticsField.UserGoals, names)
        val packages = listOf(
            Pair("Installed-Motivation", "com.hrd.motivation"),
            Pair("Installed-IAm", "com.hrd.iam"),
            Pair("Installed-Jokes", "com.hrd.jokes"),
            Pair("Installed-Vocabulary", "com.hrd.vocabulary"),
            Pair("Installed-Facts", "com.hrd.facts"),
        )
        for (entry in packages) {
            val pkg = entry.second
            // A package counts as installed when the package manager can resolve it
            val installed = runCatching {
                activity.packageManager.getPackageInfo(pkg, 0)
                true
            }.getOrDefault(false)
            Analytics.track(entry.first, installed)
        }
    }
}
