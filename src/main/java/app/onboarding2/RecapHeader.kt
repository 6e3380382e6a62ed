/*
 * Supplies the check-in recap title as a composable lambda that draws one Text in the app's
 * primary text color and large-title style.
 */
package app.onboarding2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.compose.compose
import app.telnozo.seltaria.R
import app.theme.AppColors
import app.theme.LocalAppTypography

/** The title above the check-in's recap list. */
object RecapHeader {
    /**
     * The lambda ignores its Int argument and only uses the Composer.
     */
    @JvmField
    val content: (Composer, Int) -> Unit = { composer, _ ->
        composer.compose {
            Text(stringResource(R.string.checkin_recap_title), color = AppColors.textPrimary, style = LocalAppTypography.current.largeTitle)
        }
    }
}
