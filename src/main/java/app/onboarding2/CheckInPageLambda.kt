package app.onboarding2

import androidx.compose.foundation.layout.a
import androidx.compose.foundation.layout.c_2
import app.components.DelayedContent
import app.compose.field.SearchState
import app.functions.ThreeArgFunction
import app.modifier.FillMaxSize
import app.theme.Dimens
import app.ui.lambdas.UiLambda
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.ColumnScope

/**
 * Check-in page made of a search field and a body, each wrapped in DelayedContent. caseIndex 0
 * uses field variants 0 and 1; any other value uses variant 3 and a UiLambda body.
 */
class CheckInPageLambda(val viewModel: SearchState, val caseIndex: Int) : Lambda<Unit>(3),
    ThreeArgFunction<Any?, Any?, Any?, Unit> {

    fun renderCheckInPage(scope: ColumnScope, composer: j0.j_2, i: Int) {
        val f = FillMaxSize.INSTANCE
        val t1 = viewModel
        when (caseIndex) {
            0 -> {
                // Mark the scope as changed (4) or unchanged (2) unless the caller already did
                val changed =
                    if ((i and 0xE) != 0) i else (i or (if ((composer as j0.a0_2).changed(scope)) 4 else 2))
                // The skip needs 18 = 16 + 2. For example, with i = 0 and an unchanged scope,
                // changed = 2 and 2 and 0x5B = 2, so it still composes; bit 16 must come from the
                // caller.
                if ((changed and 0x5B) == 18) {
                    val a0_1 = composer as j0.a0_2
                    if (a0_1.skipping) {
                        a0_1.skipToGroupEnd()
                        return
                    }
                }
                DelayedContent(
                    900, a.s(c_2.e(f), 20, 0f, 2),
                    Dimens.contentLambda(composer, -2111028480, SearchFieldContent(t1, 0)), composer, 438, 0
                )
                // Only the body receives the page scope, for the 1f weight; the field is sized
                // from FillMaxSize with a 20 offset.
                DelayedContent(
                    1200, weightIn(scope, c_2.e(f), 1f),
                    Dimens.contentLambda(composer, -644948617, SearchFieldContent(t1, 1)), composer, 390, 0
                )
            }

            else -> {
                val changed =
                    if ((i and 0xE) != 0) i else (i or (if ((composer as j0.a0_2).changed(scope)) 4 else 2))
                if ((changed and 0x5B) == 18) {
                    val a0_1 = composer as j0.a0_2
                    if (a0_1.skipping) {
                        a0_1.skipToGroupEnd()
                        return
                    }
                }
                DelayedContent(
                    900, a.s(c_2.e(f), 20, 0f, 2),
                    Dimens.contentLambda(composer, -1860638066, SearchFieldContent(t1, 3)), composer, 438, 0
                )
                DelayedContent(
                    1200, weightIn(scope, c_2.e(f), 1f),
                    Dimens.contentLambda(composer, 1176562743, UiLambda(24, scope, t1)), composer, 390, 0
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
