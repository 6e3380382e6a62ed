/*
 * Gives compiled-form callers a string-resource lookup and a premium perk line made of a check
 * icon and a text.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.compose
import app.compose.composeValue
import app.telnozo.seltaria.R
import app.theme.AppColors
import app.theme.LocalAppTypography

/** Texts in the call form compiled-form code uses. */
object TextHelpers {
    /**
     * The string is read through composeValue on the given composer, so it follows the current
     * configuration's resources.
     */
    fun localizedString(id: Int, composer: Composer): String = composer.composeValue { stringResource(id) }

    /** One perk of premium: a check mark and its [text]. */
    fun perkItem(changed: Int, composer: Composer, text: String) = composer.compose {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // The icon's content description is null, so accessibility services read only the perk
            // text beside it.
            Icon(painterResource(R.drawable.ic_check), null, Modifier.size(20.dp), tint = AppColors.accent)
            // The check is 20 dp, and it sits 12 dp from its text.
            Text(text, color = AppColors.textPrimary, style = LocalAppTypography.current.body)
        }
    }
}
