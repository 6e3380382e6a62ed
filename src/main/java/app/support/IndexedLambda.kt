/*
 * Supplies small two-argument callbacks, each picked by index. They include a spring spec factory,
 * savers for scroll, list, registry and pager state, a layout-direction offset, intrinsic-size
 * queries and a composable body. invoke casts both arguments to the types the index expects.
 * Indices 3 to 18 go through intrinsicSize, and every index from 22 up goes through render.
 * Instances carry only index, so the companion's instances can be shared.
 */
package app.support

import androidx.compose.animation.core.spring
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState as ListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateRegistry as StateRegistry
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.layout.IntrinsicMeasurable as MeasurableItem
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt

// One class for many small two-argument lambdas; the index picks the behaviour.
class IndexedLambda(val index: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * Index 18 and any unlisted index fall to minIntrinsicWidth; size is passed through unchanged
     * as the constraint of the other dimension.
     */
    fun intrinsicSize(measurable: MeasurableItem, size: Int): Int? = when (index) {
        3 -> measurable.minIntrinsicWidth(size)
        4 -> measurable.maxIntrinsicWidth(size)
        5 -> measurable.maxIntrinsicWidth(size)
        6 -> measurable.minIntrinsicWidth(size)
        7 -> measurable.minIntrinsicHeight(size)
        8 -> measurable.maxIntrinsicWidth(size)
        9 -> measurable.maxIntrinsicHeight(size)
        10 -> measurable.minIntrinsicWidth(size)
        11 -> measurable.minIntrinsicWidth(size)
        12 -> measurable.maxIntrinsicWidth(size)
        13 -> measurable.maxIntrinsicWidth(size)
        14 -> measurable.minIntrinsicWidth(size)
        15 -> measurable.minIntrinsicHeight(size)
        16 -> measurable.maxIntrinsicWidth(size)
        17 -> measurable.maxIntrinsicHeight(size)
        else -> measurable.minIntrinsicWidth(size)
    }

    /**
     * Emits no content. Both arms of the when apply the same test and call skipToGroupEnd only
     * when the masked flags equal 2 and the composer is skipping.
     */
    fun render(composer: Composer, changed: Int) {
        when (index) {
            23, 24, 25, 26, 27, 28 -> if ((changed and 0xb) == 2) {
                if (composer.skipping) {
                    composer.skipToGroupEnd()
                }
            }
            else -> if ((changed and 0xb) == 2) {
                if (composer.skipping) {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (index) {
            0 -> {
                val initial = p1 as IntSize
                val target = p2 as IntSize
                // Passes 400f and a threshold of (1, 1).
                return spring(stiffness = 400f, visibilityThreshold = IntSize(1, 1))
            }
            1 -> {
                val saver = p1 as SaverScope
                val state = p2 as ScrollState
                return state.value
            }
            2 -> {
                val intValue = (p1 as Number).toInt()
                val layoutDirection = p2 as LayoutDirection
                // The factor is 1 + (-1) = 0 for Ltr and 1 + 1 = 2 otherwise. An Ltr call
                // therefore always returns 0, while for other directions intValue = 7 gives 2 *
                // 3.5 = 7, rounded to 7.
                return ((1f + (if (layoutDirection != LayoutDirection.Ltr) -1.0f * -1 else -1f)) * ((intValue + 0) / 2f)).roundToInt()
            }
            3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18 -> return intrinsicSize(p1 as MeasurableItem, (p2 as Number).toInt())
            19 -> {
                val saver = p1 as SaverScope
                val listState = p2 as ListState
                // Saved as the first visible index followed by its scroll offset; a restorer must
                // read them back in that order.
                return listOf(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset)
            }
            20 -> {
                val saver = p1 as SaverScope
                val registry = p2 as StateRegistry
                val map = registry.performSave()
                // An empty save map becomes null, so nothing is stored for a registry with nothing
                // to save.
                return if (map.isEmpty()) null else map
            }
            21 -> {
                val saver = p1 as SaverScope
                val pagerState = p2 as PagerState
                // Saved as current page, offset fraction and page count, in that order.
                return listOf(pagerState.currentPage, pagerState.currentPageOffsetFraction, pagerState.pageCount)
            }
            // Index 22 saved foundation's internal text field scroller position; it has no branch
            // here.
            else -> {
                // Indices 22 to 29 land here, so p1 must be a Composer and p2 a Number.
                render(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
        }
    }

    companion object {
        /**
         * One shared instance per index, 0 through 29.
         */
        val Spec0 = IndexedLambda(0)
        val Spec1 = IndexedLambda(1)
        val Spec2 = IndexedLambda(2)
        val Spec3 = IndexedLambda(3)
        val Spec4 = IndexedLambda(4)
        val Spec5 = IndexedLambda(5)
        val Spec6 = IndexedLambda(6)
        val Spec7 = IndexedLambda(7)
        val Spec8 = IndexedLambda(8)
        val Spec9 = IndexedLambda(9)
        val Spec10 = IndexedLambda(10)
        val Spec11 = IndexedLambda(11)
        val Spec12 = IndexedLambda(12)
        val Spec13 = IndexedLambda(13)
        val Spec14 = IndexedLambda(14)
        val Spec15 = IndexedLambda(15)
        val Spec16 = IndexedLambda(16)
        val Spec17 = IndexedLambda(17)
        val Spec18 = IndexedLambda(18)
        val Spec19 = IndexedLambda(19)
        val Spec20 = IndexedLambda(20)
        val Spec21 = IndexedLambda(21)
        val Spec22 = IndexedLambda(22)
        val Spec23 = IndexedLambda(23)
        val Spec24 = IndexedLambda(24)
        val Spec25 = IndexedLambda(25)
        val Spec26 = IndexedLambda(26)
        val Spec27 = IndexedLambda(27)
        val Spec28 = IndexedLambda(28)
        val Spec29 = IndexedLambda(29)
    }
}
