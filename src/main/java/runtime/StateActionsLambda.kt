/*
 * A composable lambda that receives the scaffold's padding and shows a full-width Continue button
 * above a Skip text button. Each button runs its own callback.
 */
package runtime

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.PrimaryButton
import app.components.TextActionButton
import app.telnozo.seltaria.R

/** A page's actions under its bar: go on, or skip; [state] is the page's own flag. */
class StateActionsLambda(
    private val onContinue: () -> Unit,
    private val onSkip: () -> Unit,
    private val state: androidx.compose.runtime.MutableState<*>,
    private val kind: Int,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(padding: PaddingValues) {
        // The bar's padding is applied first so the buttons clear the bar, then 24 dp on every
        // side. The two buttons sit 12 dp apart.
        Column(Modifier.padding(padding).padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            PrimaryButton(Modifier.fillMaxWidth(), stringResource(R.string.action_continue), onContinue)
            TextActionButton(stringResource(R.string.action_skip), onClick = onSkip)
        }
    }
}
