package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.components.BarIconButton
import app.components.DelayedContent
import app.telnozo.seltaria.R
import app.theme.AppColors
import app.theme.LocalAppTypography

/** Shared pieces under the names the screen bodies call them by. */
@Suppress("UNCHECKED_CAST")
object Widgets {
    /** [content] (compiled-form) fades in after [delayMillis]. */
    @Composable
    fun DelayedReveal(delayMillis: Long, modifier: Modifier, content: Any) {
        DelayedContent(delayMillis, modifier) { (content as (Composer, Int) -> Unit)(currentComposer, 0) }
    }

    /** A title between a previous and a next arrow; an arrow shows only where there is more. */
    @Composable
    fun PeriodNavigator(title: String, canGoBack: Boolean, canGoForward: Boolean, onBack: () -> Unit, onForward: () -> Unit) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
            if (canGoBack) BarIconButton(painterResource(R.drawable.ic_arrow_left), onBack, contentDescription = "Previous")
            Text(title, color = AppColors.textPrimary, style = LocalAppTypography.current.title)
            if (canGoForward) BarIconButton(painterResource(R.drawable.ic_arrow_right), onForward, contentDescription = "Next")
        }
    }
}
