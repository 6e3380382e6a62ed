package app.settings

import android.content.Context
import android.content.ContextWrapper
import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import app.theme.AppColors
import app.theme.LocalAppTypography
import settings.SettingsItem as Item

/** One settings row: icon and title; the whole row is the button. */
@Composable
fun SettingsItem(@DrawableRes icon: Int, title: String, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 20.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painterResource(icon), null, Modifier.size(24.dp), tint = AppColors.accent)
        Text(title, Modifier.weight(1f), color = AppColors.textPrimary, style = LocalAppTypography.current.body)
    }
}

/** A settings row with a switch, and a subtitle below the title. */
@Composable
fun SettingsSwitchItem(@DrawableRes icon: Int, title: String, checked: Boolean, onToggle: (Boolean) -> Unit, subtitle: String) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painterResource(icon), null, Modifier.size(24.dp), tint = AppColors.accent)
        Column(Modifier.weight(1f)) {
            Text(title, color = AppColors.textPrimary, style = LocalAppTypography.current.body)
            Text(subtitle, color = AppColors.textSecondary, style = LocalAppTypography.current.caption)
        }
        Switch(
            checked,
            onToggle,
            colors = SwitchDefaults.colors(checkedTrackColor = AppColors.accent, uncheckedTrackColor = AppColors.divider),
        )
    }
}

/** The click of the settings row numbered [position] (8 to 22): hands the row's item to [onAction]. */
@Suppress("UNCHECKED_CAST")
class SettingsClickLambda(private val position: Int, private val onAction: Function1<*, *>) : () -> Unit {
    override fun invoke() {
        (onAction as (Item) -> Unit).invoke(Item.entries[position - 8])
    }
}

/** The FragmentActivity behind [context]; the app lock's prompt needs one. */
fun findFragmentActivity(context: Context): FragmentActivity {
    var current = context
    while (current !is FragmentActivity) {
        current = (current as ContextWrapper).baseContext
    }
    return current
}
