package app.compose.field

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SearchStateTest {
    private val contains = { query: String, items: List<Any?> -> items.filter { (it as String).contains(query, ignoreCase = true) } }

    /** A first choice where nothing was chosen before is a change (it used to throw), taking it back is none, and clearing a choice is one. */
    @Test fun hasChangesComparesTheChoice() {
        val state = SearchState(emptyList(), listOf("a", "b"), contains)
        assertFalse(state.hasChanges.value as Boolean)
        state.toggleItem("a")
        assertTrue(state.hasChanges.value as Boolean)
        val edited = SearchState(listOf("a", "b"), listOf("a", "b", "c"), contains)
        edited.toggleItem("a")
        edited.toggleItem("a")
        assertFalse(edited.hasChanges.value as Boolean)
        edited.toggleItem("a")
        edited.toggleItem("b")
        assertTrue(edited.hasChanges.value as Boolean)
    }

    /** The first 18 items show until a search, which finds any item. */
    @Test fun searchReachesEveryItem() {
        val items = (1..40).map { "item $it" }
        val state = SearchState(emptyList(), items, contains)
        assertEquals(18, (state.filteredItems.value as List<*>).size)
        state.onSearchChanged("item 33")
        assertEquals(listOf("item 33"), state.filteredItems.value)
    }
}
