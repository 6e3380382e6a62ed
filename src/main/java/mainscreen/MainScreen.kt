package mainscreen

/** The items of the main screen's action bar, in the order their ordinals are read (ActionLambda). */
enum class MainScreenItem { Stats, Assistant, History }

/** How many check-ins there are ([current]) and how many an item needs ([required]). */
data class MainScreenState(val current: Int, val required: Int)
