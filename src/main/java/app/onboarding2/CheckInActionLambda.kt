package app.onboarding2

import androidx.compose.foundation.layout.a
import androidx.compose.foundation.layout.c_2
import app.components.DelayedContent
import app.compose.field.SearchState
import app.functions.ThreeArgFunction
import app.modifier.FillMaxSize
import app.theme.Dimens
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.ColumnScope

/**
 * Like CheckInPageLambda, but the body is a CheckInContentLambda, and the CoroutineScope is passed
 * through so the add button can launch work.
 */
class CheckInActionLambda(
    val caseIndex: Int,
    val viewModel: SearchState,
    val scope: CoroutineScope
) : Lambda<Unit>(3), ThreeArgFunction<Any?, Any?, Any?, Unit> {

    /**
     * scope1 is the layout scope used for weighting. The scope field is the CoroutineScope and is
     * only forwarded.
     */
    fun renderCheckInPage(scope1: ColumnScope, composer: j0.j_2, i: Int) {
        val f = FillMaxSize.INSTANCE
        when (caseIndex) {
            0 -> {
                // Mark the scope as changed (4) or unchanged (2) unless the caller already did
                val changed =
                    if ((i and 0xE) != 0) i else (i or (if ((composer as j0.a0_2).changed(scope1)) 4 else 2))
                // With the caller passing 0 and an unchanged scope1, changed is 2, which is not
                // 18, so this only skips when the caller also set bit 16.
                if ((changed and 0x5B) == 18) {
                    val a0_1 = composer as j0.a0_2
                    if (a0_1.skipping) {
                        a0_1.skipToGroupEnd()
                        return
                    }
                }
                DelayedContent(
                    900, a.s(c_2.e(f), 20, 0f, 2),
                    Dimens.contentLambda(composer, -1062531236, SearchFieldContent(viewModel, 2)), composer, 438, 0
                )
                // caseIndex 0 forwards content variant 0; any other value forwards variant 1.
                DelayedContent(
                    1200, weightIn(scope1, c_2.e(f), 1f),
                    Dimens.contentLambda(
                        composer,
                        -1897433133,
                        CheckInContentLambda(scope1, viewModel, scope, 0)
                    ), composer, 390, 0
                )
            }

            else -> {
                val changed =
                    if ((i and 0xE) != 0) i else (i or (if ((composer as j0.a0_2).changed(scope1)) 4 else 2))
                if ((changed and 0x5B) == 18) {
                    val a0_1 = composer as j0.a0_2
                    if (a0_1.skipping) {
                        a0_1.skipToGroupEnd()
                        return
                    }
                }
                DelayedContent(
                    900, a.s(c_2.e(f), 20, 0f, 2),
                    Dimens.contentLambda(composer, 232425821, SearchFieldContent(viewModel, 4)), composer, 438, 0
                )
                DelayedContent(
                    1200, weightIn(scope1, c_2.e(f), 1f),
                    Dimens.contentLambda(
                        composer,
                        -1728148780,
                        CheckInContentLambda(scope1, viewModel, scope, 1)
                    ), composer, 390, 0
                )
            }
        }
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ) {
        // Both branches are identical; caseIndex is handled inside renderCheckInPage.
        when (caseIndex) {
            0 -> renderCheckInPage(p1 as ColumnScope, p2 as j0.j_2, (p3 as Number).toInt())
            else -> renderCheckInPage(p1 as ColumnScope, p2 as j0.j_2, (p3 as Number).toInt())
        }
    }
}
