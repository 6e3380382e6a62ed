package app.compose.picker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.field.SearchState

/**
 * A picker over [state]: the picked items in a row on top, each drawn by [selectedChip], then the
 * items the search leaves, drawn by [catalogueChip], with [addButton] first while a search is typed.
 * The chips are compiled-form lambdas taking (item scope, item, composer, changed); [key] gives an
 * item's key in the row.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PickerScaffold(
    state: SearchState,
    modifier: Modifier,
    key: (Any?) -> Any?,
    selectedChip: Any,
    catalogueChip: Any,
    addButton: (@Composable () -> Unit)? = null,
) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(16.dp)) {
        if (state.selectedItems.isNotEmpty()) {
            LazyRow(
                contentPadding = PaddingValues(horizontal = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                items(state.selectedItems.toList(), key = { key(it)!! }) {
                    chip(selectedChip, this, it)
                }
            }
        }
        FlowRow(
            Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            if (addButton != null && state.query.isNotBlank()) {
                addButton()
            }
            (state.filteredItems.value as List<*>).forEach {
                chip(catalogueChip, this, it)
            }
        }
    }
}

// A composable lambda the compiled code made counts as a two-argument function to a cast, so it is
// called through its own type.
@Suppress("UNCHECKED_CAST")
@Composable
private fun chip(chip: Any, scope: Any, item: Any?) {
    if (chip is ComposableLambda) {
        chip(scope, item, currentComposer, 0)
    } else {
        (chip as (Any?, Any?, Composer, Int) -> Any?)(scope, item, currentComposer, 0)
    }
}
