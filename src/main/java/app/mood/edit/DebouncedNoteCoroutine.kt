package app.mood.edit

import app.seltaria.core.SearchLambda
import kotlinx.coroutines.delay

// Waits briefly before applying the query so fast typing is debounced.
class DebouncedSearchCoroutine(private val viewModel:MoodEditViewModel,private val query:String){suspend fun run(){delay(300);viewModel.updateMood(SearchLambda(query, 14))}}
