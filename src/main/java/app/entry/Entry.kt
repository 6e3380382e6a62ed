package app.entry

import androidx.compose.runtime.MutableState
import app.compose.field.SearchState
import app.mood.edit.EditMoodStep
import app.mood.edit.MoodEditViewModel
import app.mood.edit.MoodSelectActionLambda

// The mood edit's pieces under the names the check-in's entry pager (AnimatedMoodContent type 1) uses.

typealias EntryPage = EditMoodStep

typealias EntryViewModel = MoodEditViewModel

typealias EntryViewModelAction = app.mood.edit.MoodCallbackAdapter

/** Hands [search]'s picks to [viewModel] and returns to the check-in page ([state] holds the page). */
class EntrySearchAction(
    private val viewModel: MoodEditViewModel,
    private val search: SearchState,
    private val state: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() = MoodSelectActionLambda(viewModel, search, state as MutableState<EditMoodStep>, kind)()
}
