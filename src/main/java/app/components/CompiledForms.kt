package app.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.compose.compose
import app.compose.field.SearchState
import app.compose.picker.PickerScaffold

// The kit's composables in the call form compiled-form code uses: the arguments, then the composer,
// the changed flags and the defaults mask (both unused here). A composable lambda argument is one
// the compiled code made, a (composer, changed) function.

@Suppress("UNCHECKED_CAST")
private fun Any.invokeCompiled(composer: Composer) = (this as (Composer, Int) -> Any?)(composer, 0)

/** [DelayedContent] with [content] a compiled composable lambda; a null [modifier] is the default. */
fun DelayedContent(delayMillis: Long, modifier: Modifier?, content: Any, composer: Composer, changed: Int, defaults: Int) =
    composer.compose { DelayedContent(delayMillis, modifier ?: Modifier) { content.invokeCompiled(currentComposer) } }

/** [PrimaryButton] with the compiled code's flags first. */
fun PrimaryButton(changed: Int, defaults: Int, composer: Composer, modifier: Modifier, text: String, onClick: () -> Unit, enabled: Boolean) =
    composer.compose { PrimaryButton(modifier, text, onClick, enabled) }

/** [SecondaryButton] with the compiled code's flags first. */
fun SecondaryButton(changed: Int, defaults: Int, composer: Composer, modifier: Modifier, text: String, onClick: () -> Unit, enabled: Boolean) =
    composer.compose { SecondaryButton(modifier, text, onClick, enabled) }

/** The picker of [PickerScaffold] with an add button, [addButton] a compiled composable lambda. */
fun ChipFlowPicker(
    state: SearchState, modifier: Modifier, key: (Any?) -> Any?, selectedChip: Any, catalogueChip: Any, addButton: Any,
    composer: Composer, changed: Int, defaults: Int,
) = composer.compose { PickerScaffold(state, modifier, key, selectedChip, catalogueChip) { addButton.invokeCompiled(currentComposer) } }
