package app.actions

/** Clicks of the mood chart. */
object ChartActions {
    /** The chart takes the click and does nothing with it. */
    @JvmField
    val Ignore: () -> Unit = {}
}
