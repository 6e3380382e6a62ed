/*
 * Forwards each query to searchState.onSearchChanged through searchChanged, and variant 0 and
 * every other variant pass the string on unchanged.
 */
package app.onboarding2

import app.compose.field.SearchState

/**
 * Bound reference to [SearchState.onSearchChanged].
 */
class SearchChangeHandler(
    val variant: Int,
    val searchState: SearchState
) : (String) -> Unit {

    fun searchChanged(value: String) {
        when (variant) {
            0 -> {
                searchState.onSearchChanged(value)
            }
            else -> {
                searchState.onSearchChanged(value)
            }
        }
    }

    override fun invoke(query: String): Unit {
        searchChanged(query)
    }
}
