/*
 * Shows a message as a column with an optional title, an optional text and a row holding up to two
 * answer buttons.
 */
package messages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.PrimaryButton
import app.components.TextActionButton
import app.compose.compose
import app.telnozo.seltaria.R
import app.theme.AppColors
import app.theme.LocalAppTypography

/** A message with its title, its text and the two answers to it: go on, or skip. */
object MessageActions {
    fun content(title: String?, text: String?, onContinue: (() -> Unit)?, onSkip: (() -> Unit)?, composer: Composer, changed: Int) =
        composer.compose {
            // Only the parts that are present are drawn: a null title or text is skipped, and the
            // 12 dp gap applies between the parts that remain.
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                title?.let { Text(it, color = AppColors.textPrimary, style = LocalAppTypography.current.title) }
                text?.let { Text(it, color = AppColors.textSecondary, style = LocalAppTypography.current.body) }
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // A null onSkip leaves out the skip button, so continue starts at the row's
                    // left edge.
                    onSkip?.let { TextActionButton(stringResource(R.string.action_skip), onClick = it) }
                    // The weight gives the continue button all the width the skip button leaves
                    // over. If both callbacks are null, the row stays empty.
                    onContinue?.let { PrimaryButton(Modifier.weight(1f), stringResource(R.string.action_continue), it) }
                }
            }
        }
}
