/*
 * Two dialog composables share one private card layout. Each reads its own title, message and
 * action label from string resources and passes them to DialogCard with its two callbacks.
 * DialogCard stacks these in a centred column, with an action button and a close button. The
 * improve-mood dialog also writes a flag to the app-usage preferences once it enters composition.
 */
package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.edit
import app.assistant.AppUsageStore
import app.components.PrimaryButton
import app.components.TextActionButton
import app.telnozo.seltaria.R
import app.theme.AppColors
import app.theme.LocalAppShapes
import app.theme.LocalAppTypography

/**
 * Shown once after a check-in is saved (route dialog/improve-mood): showing it sets
 * improve_mood_popup_showed, which keeps it from opening again.
 */
@Composable
fun ImproveMoodDialog(onDismiss: () -> Unit, onOk: () -> Unit) {
    // LaunchedEffect keyed on Unit runs once each time the dialog enters composition, not on
    // recomposition, so the flag is written as soon as the dialog is shown, whichever button is
    // tapped.
    LaunchedEffect(Unit) {
        // The core-ktx edit block applies asynchronously, because commit defaults to false.
        AppUsageStore.preferences.edit { putBoolean("improve_mood_popup_showed", true) }
    }
    // Positional order is title, message, action label, action callback, dismiss callback, so "Got
    // it" calls onOk.
    DialogCard(
        stringResource(R.string.improve_mood_dialog_title),
        stringResource(R.string.improve_mood_dialog_message),
        stringResource(R.string.action_got_it),
        onOk,
        onDismiss,
    )
}

/** Offers premium for a premium-only part (route dialog/premium). */
@Composable
fun PremiumDialog(onDismiss: () -> Unit, onGoPremium: () -> Unit) {
    // The action button calls onGoPremium and the close button calls onDismiss, so the caller
    // decides where each leads.
    DialogCard(
        stringResource(R.string.premium_dialog_title),
        stringResource(R.string.premium_dialog_message),
        stringResource(R.string.action_go_premium),
        onGoPremium,
        onDismiss,
    )
}

@Composable
private fun DialogCard(title: String, message: String, action: String, onAction: () -> Unit, onDismiss: () -> Unit) {
    // The background is set before the padding, so the 24dp inset lies inside the surface-coloured
    // card shape.
    Column(
        Modifier.fillMaxWidth().background(AppColors.surface, LocalAppShapes.current.card).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(title, color = AppColors.textPrimary, style = LocalAppTypography.current.title)
        Text(message, color = AppColors.textSecondary, style = LocalAppTypography.current.body)
        PrimaryButton(Modifier.fillMaxWidth(), action, onAction)
        // Every dialog has this close button, labelled by action_close.
        TextActionButton(stringResource(R.string.action_close), onClick = onDismiss)
    }
}
