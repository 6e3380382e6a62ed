package app.compose.field

/**
 * Clears only selectedItems, so hasChanges reads true while the snapshot held something.
 */
class ClearSnapshotAction(private val receiver:SearchState) : ()->Unit { override fun invoke() { receiver.selectedItems.clear() } }
