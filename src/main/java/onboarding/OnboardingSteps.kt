/*
 * Two full-screen onboarding pages, each a padded column. The first shows a 240 dp slot of shared
 * screen content above a centred title. The second shows shared content built from the onboarding
 * data in a scrolling area, with a ready button fixed below it that runs the action callback.
 */
package onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.components.PrimaryButton
import app.compose.field.ScreenComposables
import app.onboarding3.OnboardingData
import app.support.ComposeLambda
import app.telnozo.seltaria.R
import app.theme.AppColors
import app.theme.LocalAppTypography

/** While the first check-in is put together: its light and a line saying so. */
@Composable
fun OnboardingStep(data: OnboardingData, onAction: () -> Unit) {
    // spacedBy with CenterVertically puts 24 dp between the two children and also centres the pair
    // as a group within the full height.
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(Modifier.fillMaxWidth().height(240.dp)) {
            // The slot's content is ScreenComposables entry 20, run with the current composer and
            // changed flags of 0, so it is drawn as part of this composition.
            ScreenComposables(20).invoke(currentComposer, 0)
        }
        Text(
            stringResource(R.string.onboarding_building_check_in),
            color = AppColors.textPrimary,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.title,
        )
    }
}

/** The ready page: the user's emotions, a word for them by name and their first check-in. */
@Composable
fun OnboardingSummary(data: OnboardingData, onAction: () -> Unit) {
    // The outer column keeps the button outside the scroll, so the button stays in place however
    // long the summary gets.
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        // weight(1f) gives the scrolling column only the height the button leaves. Without it, the
        // scrolling column could take all the height and leave none for the button.
        Column(
            Modifier.weight(1f).verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The summary content is built from the onboarding data and runs in this column's
            // scope, so it is centred horizontally and scrolls with the column.
            ComposeLambda(8, data).invoke(this, currentComposer, 0)
        }
        PrimaryButton(Modifier.fillMaxWidth(), stringResource(R.string.action_ready), onAction)
    }
}
