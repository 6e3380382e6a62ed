package app.compose.field

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.CheckboxRow
import app.components.Chip
import app.components.OptionRow
import app.components.RawLottie
import app.components.TextActionButton
import app.compose.compose
import app.telnozo.seltaria.R
import app.theme.AppColors
import app.theme.LocalAppTypography

/**
 * The rows and controls this package's lambdas run, in the call form each lambda uses: source form where it is a composable itself,
 * else with the composer and flags last.
 */
object FieldRows {
    /** The kit's chip; the third flag is "emphasized". */
    @Composable
    fun chip(label: String, selected: Boolean, emphasized: Boolean, onClick: () -> Unit) = Chip(label, selected, emphasized, onClick)

    /** The light ball: the glowing animation, which [onClick] answers. */
    @Composable
    fun lightBall(onClick: () -> Unit) = RawLottie(R.raw.lottie_light_emotion_radial_gradient, Modifier.size(140.dp).clickable(onClick = onClick))

    fun lightBall(onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) = composer.compose { lightBall(onClick) }

    /** Back, while [enabled], answered by [onBack] (the restart form its compiled callers use). */
    @Suppress("UNCHECKED_CAST")
    fun backHandler(enabled: Boolean, onBack: Function1<*, Unit>, composer: Composer, changed: Int, defaults: Int) =
        composer.compose { BackHandler(enabled) { (onBack as (Any?) -> Unit)(null) } }

    /** A "Got it" action. */
    fun gotItButton(onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) =
        composer.compose { TextActionButton(stringResource(R.string.action_got_it), onClick = onClick) }

    /** A list of items, each tapped away. */
    fun removableItems(items: List<Any>, onDelete: (Any) -> Unit, composer: Composer, changed: Int) = composer.compose {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            for (item in items) Chip(item.toString(), selected = true, onClick = { onDelete(item) })
        }
    }

    /** An icon and a text in a row. */
    fun iconText(iconRes: Int, changed: Int, composer: Composer?, text: String) = iconLabel(iconRes, changed, composer, Modifier, text)

    /** A line of text. */
    fun bodyText(changed: Int, defaults: Int, composer: Composer?, text: String) =
        composer!!.compose { Text(text, color = AppColors.textPrimary, style = LocalAppTypography.current.body) }

    /** An icon and its label. */
    fun iconLabel(iconRes: Int, changed: Int, composer: Composer?, modifier: Modifier, text: String) = composer!!.compose {
        Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(painterResource(iconRes), null, Modifier.size(20.dp), tint = AppColors.accent)
            Text(text, color = AppColors.textPrimary, style = LocalAppTypography.current.body)
        }
    }

    /** A small label. */
    fun label(changed: Int, defaults: Int, composer: Composer?, modifier: Modifier, text: String) =
        composer!!.compose { Text(text, modifier, color = AppColors.textSecondary, style = LocalAppTypography.current.label) }

    fun labelText(changed: Int, defaults: Int, composer: Composer?, modifier: Modifier, text: String) =
        composer!!.compose { Text(text, modifier, color = AppColors.textSecondary, style = LocalAppTypography.current.caption) }

    /** A title and its items, one a line. */
    fun scriptLines(title: String, items: List<Any?>, composer: Composer?, changed: Int) = composer!!.compose {
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(title, color = AppColors.textPrimary, style = LocalAppTypography.current.title)
            for (item in items) Text(item.toString(), color = AppColors.textSecondary, style = LocalAppTypography.current.body)
        }
    }

    /** A title and its items as chips. */
    @OptIn(ExperimentalLayoutApi::class)
    fun scriptOptions(title: String, items: List<Any?>, composer: Composer?, changed: Int) = composer!!.compose {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title, color = AppColors.textPrimary, style = LocalAppTypography.current.title)
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (item in items) Chip(item.toString(), onClick = {})
            }
        }
    }

    /** A tappable row: [title], [subtitle] under it, an arrow if [showArrow]. */
    fun navigationRow(title: String, subtitle: String, icon: Any?, showArrow: Boolean, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) =
        composer.compose {
            Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(title, color = AppColors.textPrimary, style = LocalAppTypography.current.body)
                    Text(subtitle, color = AppColors.textSecondary, style = LocalAppTypography.current.caption)
                }
                if (showArrow) Icon(painterResource(R.drawable.ic_arrow_right), null, tint = AppColors.muted)
            }
        }

    /** An option that [onClick] chooses. */
    @Composable
    fun option(text: String, enabled: Boolean, onClick: () -> Unit) = OptionRow(label = text, enabled = enabled, onClick = onClick)

    /** A check box with its label, and a description under it. */
    fun CheckboxSection(
        flags: Int, label: String, checked: Boolean, content: (Composer?) -> Unit, description: String,
        composer: Composer?, changed: Int, changed2: Int,
    ) = composer!!.compose {
        Column {
            CheckboxRow(label, checked, onCheckedChange = {})
            Text(description, color = AppColors.textSecondary, style = LocalAppTypography.current.caption)
        }
    }
}
