/*
 * Lays out the onboarding paywall: a header, a scrolling column with the trial banner, three
 * features and a status section, and a fixed offer block below it, with a restore-loading overlay
 * stacked on top in a Box. The input states are read here or handed to the child composables, so a
 * change in trial days, loading, price or restore flag recomposes the parts that read it.
 * restoreState is passed down to PremiumContent and also read here to decide whether the overlay
 * shows.
 */
package onboarding

import android.content.Context
import analytics.AnalyticsEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import app.telnozo.seltaria.R
import app.store.restore.RestorePurchaseCallback
import common.SharedSingletons
import app.theme.AppColors
import app.components.DelayedContent

/**
 * Full onboarding screen. Sections are wrapped in DelayedContent with delays that rise in
 * layout order, from 100 ms for the header to 2000 ms for the offer block.
 */
@Composable
fun OnboardingContent(
    screenEvent: AnalyticsEvent,
    onBack: () -> Unit,
    trialState: IntState,
    loadingState: State<Boolean>,
    priceState: State<String?>,
    fragmentManager: FragmentManager,
    context: Context,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    navigator: RestorePurchaseCallback,
    restoreState: MutableState<Boolean>,
    paddingValues: PaddingValues
) {
    // Reading intValue here makes this composable recompose when the trial day count changes; a
    // count of zero or less hides the banner.
    val trialDays = trialState.intValue
    // The Box lets the overlay, declared after the Column, draw over the same area as the content.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .background(AppColors.background)
                .padding(paddingValues)
                .fillMaxSize()
        ) {
            DelayedContent(delayMillis = 100L) {
                OnboardingHeader(screenEvent, onBack)
            }
            Column(
                modifier = Modifier
                    .padding(horizontal = 22.dp)
                    .fillMaxSize()
            ) {
                // weight(1f) gives this scrolling column the height the offer block leaves over,
                // so the offer stays at the bottom while the features scroll.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(14.dp)
                ) {
                    if (trialDays > 0) {
                        DelayedContent(delayMillis = 300L) {
                            // TrialBanner gets the State itself, not trialDays, so it reads the
                            // current value on its own.
                            TrialBanner(trialState)
                        }
                    }
                    DelayedContent(delayMillis = 600L) { FirstFeature() }
                    DelayedContent(delayMillis = 900L) { SecondFeature() }
                    DelayedContent(delayMillis = 1200L) { ThirdFeature() }
                    DelayedContent(delayMillis = 1500L) {
                        // StatusSection gets loadingState as a State and reads it there, so
                        // loading changes need not recompose this whole screen.
                        StatusSection(loadingState)
                    }
                }
                // Outside the scrolling column, so the offer block is laid out below the list at
                // full width and does not scroll with it.
                DelayedContent(delayMillis = 2000L, modifier = Modifier.fillMaxWidth()) {
                    PremiumContent(
                        screenEvent = screenEvent,
                        trialState = trialState,
                        priceState = priceState,
                        fragmentManager = fragmentManager,
                        context = context,
                        onTermsClick = onTermsClick,
                        onPrivacyClick = onPrivacyClick,
                        navigator = navigator,
                        restoreState = restoreState
                    )
                }
            }
        }
        // Overlay shown while a purchase restore is running
        if (restoreState.value) {
            // Declared after the Column inside the Box, so it draws on top of the content for as
            // long as restoreState holds true.
            LoadingOverlay(
                stringResource(R.string.store_manager_loading_restore),
                SharedSingletons.loadingIndicator
            )
        }
    }
}
