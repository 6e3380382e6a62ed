package components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.compose
import app.compose.composeValue
import app.telnozo.seltaria.R
import app.theme.AppColors

/** Small pieces in the call form compiled-form code uses. */
object Components {
    fun stringResource(id: Int, composer: Composer): String = composer.composeValue { stringResource(id) }

    /** A round mark: a check when [selected], else an empty ring. */
    fun SelectionIcon(selected: Boolean, tint: Long, modifier: Modifier, composer: Composer, changed: Int, defaults: Int) = composer.compose {
        Box(modifier.border(1.5.dp, if (selected) AppColors.accent else AppColors.muted, CircleShape), contentAlignment = Alignment.Center) {
            if (selected) Icon(painterResource(R.drawable.ic_check), null, tint = AppColors.accent)
        }
    }

    /** A box around compiled-form [content]. */
    @Suppress("UNCHECKED_CAST")
    fun Container(modifier: Modifier, content: Any, composer: Composer, changed: Int, defaults: Int) =
        composer.compose { Box(modifier) { (content as (Composer, Int) -> Unit)(currentComposer, 0) } }
}
