package e8

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// The kit's buttons under the names compiled-form code imports, in its call form (flags first).

fun PrimaryButton(changed: Int, defaults: Int, composer: Composer, modifier: Modifier, text: String, onClick: () -> Unit, enabled: Boolean) =
    app.components.PrimaryButton(changed, defaults, composer, modifier, text, onClick, enabled)

fun SecondaryButton(changed: Int, defaults: Int, composer: Composer, modifier: Modifier, text: String, onClick: () -> Unit, enabled: Boolean) =
    app.components.SecondaryButton(changed, defaults, composer, modifier, text, onClick, enabled)
