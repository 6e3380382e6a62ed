package app.compose.field

import androidx.compose.runtime.Composer
import androidx.compose.material3.Text
import app.compose.compose
import app.components.TimelineDate
import app.theme.AppColors
import app.theme.LocalAppTypography

internal class TitleContent(
    private val text: String,
    private val flags: Int,
    private val kind: Int,
) : Function2<Composer?, Int?, Unit> {

    /**
     * Kinds 0 and 1 draw text as a title, kinds 2 and above as a date on the date line; changedFlags is
     * ignored.
     */
    override operator fun invoke(composer: Composer?, changedFlags: Int?) {
        when (kind) {
            0, 1 -> composer!!.compose {
                Text(
                    text,
                    color = AppColors.textPrimary,
                    style = LocalAppTypography.current.title,
                )
            }
            else -> composer!!.compose {
                TimelineDate(
                    text
                )
            }
        }
    }
}
