package stats

// The weekly stats under the names the stats body imports.

typealias StatsViewModel = app.seltaria.stats.StatsViewModel
typealias StatsUiState = app.seltaria.stats.StatsScreenState
typealias StatsCallback = app.seltaria.stats.WeekNavigationAction
