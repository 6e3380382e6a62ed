package blocks

import androidx.compose.runtime.Composer
import b6.ScreenContentLambda

/**
 * A block in compiled form: kind 1 is one item of a chip flow ([first] the item content, [second]
 * its scope, [third] the item); kind 4 the name field ([first] focus requester, [second] the name
 * state, [third] focus manager).
 */
@Suppress("UNCHECKED_CAST")
class BlockContent(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            1 -> (first as (Any?, Any?, Composer, Int) -> Any?)(second, third, composer, 0)
            else -> ScreenContentLambda(first, second, third, 4).invoke(composer, 0)
        }
    }
}
