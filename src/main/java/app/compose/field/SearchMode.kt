package app.compose.field

/** How many of a picker's items show: none, the first ones, or all. */
enum class SearchMode { Hidden, Preview, All }
