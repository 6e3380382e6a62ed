/*
 * Top-bar pieces: a 56dp bar that places an optional icon slot and a title in one Box, and icon
 * buttons sized to a 48dp touch target. The title does not measure around the icon. Instead, fixed
 * side padding keeps it clear of the button: 4dp bar padding plus a 48dp button is 52dp.
 */
package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.telnozo.seltaria.R
import app.theme.AppColors
import app.theme.LocalAppTypography

/** A screen's bar: [navigationIcon] at the start and the one-line [title], centred if [centerTitle]. */
@Composable
fun TopBar(title: String, navigationIcon: @Composable () -> Unit = {}, centerTitle: Boolean = false) {
    Box(
        Modifier.fillMaxWidth().height(56.dp).background(AppColors.background).padding(horizontal = 4.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        // The Box places the icon at CenterStart, and the full-width title is laid over the same
        // area.
        navigationIcon()
        // The 52dp padding is applied on both sides even without an icon, so a centred title stays
        // truly centred; a long title is cut to one line with an ellipsis.
        Text(
            title,
            Modifier.fillMaxWidth().padding(horizontal = 52.dp),
            color = AppColors.textPrimary,
            textAlign = if (centerTitle) TextAlign.Center else TextAlign.Start,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = LocalAppTypography.current.title,
        )
    }
}

/** A 48dp touch target holding [painter] in the text colour. */
@Composable
fun BarIconButton(
    painter: Painter,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
) {
    IconButton(onClick, modifier) {
        // The tint applies the text colour over the drawable's own colours.
        Icon(painter, contentDescription, tint = AppColors.textPrimary)
    }
}

/** The close (X) action of a top bar. */
@Composable
fun CloseButton(onClick: () -> Unit) {
    // The content description is the fixed English word "Close", not a string resource.
    BarIconButton(painterResource(R.drawable.ic_close), onClick, contentDescription = "Close")
}
