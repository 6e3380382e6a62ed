package rows

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.AppColors
import app.theme.LocalAppTypography
import app.models.Favorite

/** A favourite's headline: its text, which is its id. */
class EntryHeadline(private val entry: Favorite, private val kind: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(entry.id, color = AppColors.textPrimary, style = LocalAppTypography.current.body)
    }
}
