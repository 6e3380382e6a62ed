package app.compose.field

/**
 * Clears only selectedItems, so hasChanges reads false until something is selected again.
 */
class ClearSnapshotAction(private val receiver:SearchState) : ()->Unit { override fun invoke() { receiver.selectedItems.clear() } }
