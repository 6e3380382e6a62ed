/*
 * Draws a date picker's navigation bar: a left arrow, a centred title that fills the width between
 * the arrows, and a right arrow.
 */
package dates

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.components.BarIconButton
import app.compose.compose
import app.telnozo.seltaria.R
import app.theme.AppColors
import app.theme.LocalAppTypography
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** A date picker's bar: the arrow back, the [title] (else the date) and the arrow forward. */
object DateActions {
    fun content(date: LocalDate?, title: String?, onPrevious: (() -> Unit)?, onNext: (() -> Unit)?, composer: Composer, changed: Int) =
        composer.compose {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // A null callback turns into an empty lambda, so the arrow still shows but does
                // nothing when tapped.
                BarIconButton(painterResource(R.drawable.ic_arrow_left), onPrevious ?: {}, contentDescription = "Previous")
                // A given title wins over the date. Otherwise the date is formatted as "d MMMM
                // yyyy" in the default locale, e.g. 2025-03-09 gives "9 March 2025" in English. If
                // both are null, the text is empty.
                Text(
                    title ?: date?.format(DateTimeFormatter.ofPattern("d MMMM yyyy")).orEmpty(),
                    Modifier.weight(1f),
                    color = AppColors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = LocalAppTypography.current.title,
                )
                // The arrow is kept even when onNext is null, which keeps the title centred
                // between two buttons of equal size.
                BarIconButton(painterResource(R.drawable.ic_arrow_right), onNext ?: {}, contentDescription = "Next")
            }
        }
}
