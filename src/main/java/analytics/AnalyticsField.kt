package analytics

/** A user property; [key] is its name as sent. */
enum class AnalyticsField(val key: String) {
    FirstAppOpenDate("First App Open Date"),
    DaysSinceInstalled("Days Since Installed"),
    UserGoals("User Goals"),
    UserTrend("User Trend"),
    Gender("Gender"),
    Username("Username"),
}
