package app.compose.field

import androidx.compose.runtime.Composer
import recompose.ChangedFlags
internal class ListContent(
    private val text: String,
    private val items: List<Any?>,
    private val flags: Int,
    private val kind: Int,
) : Function2<Composer?, Int?, Unit> {

    /**
     * All kinds forward text and items with the lowest bit of flags set. Kinds 0 and 1 go to
     * scriptLines, and kinds 2 and above go to scriptOptions.
     */
    override operator fun invoke(composer: Composer?, changedFlags: Int?) {
        when (kind) {
            0, 1 -> FieldRows.scriptLines(
                text,
                items,
                composer,
                ChangedFlags.update(flags or 1)
            )
            else -> FieldRows.scriptOptions(
                text,
                items,
                composer,
                ChangedFlags.update(flags or 1)
            )
        }
    }
}
