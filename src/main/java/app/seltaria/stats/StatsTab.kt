package app.seltaria.stats

/** The two pages of the stats screen. */
enum class StatsTab {
    Triggers,
    Emotions,
}
