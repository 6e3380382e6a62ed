/*
 * Builds the paywall's pieces and its store actions. The composables draw a header with a close
 * button, a trial banner, three feature slots, a spinner for loading products, an overlay that
 * blocks touches, and footer text. The plain functions start the annual purchase through an
 * onboarding action and restore purchases through RevenueCat's shared instance, handing the result
 * to a callback. The header logs its close tap before calling back, and the restore raises its
 * state flag before the store call starts.
 */
package onboarding

import analytics.Analytics
import analytics.AnalyticsEvent
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import app.assistant.getPremiumState
import app.components.CloseButton
import app.compose.field.ScreenComposables
import app.seltaria.core.OnboardingAction
import app.settings.findFragmentActivity
import app.store.restore.RestorePurchaseCallback
import app.subscription.state.ErrorCodeResult
import app.subscription.state.PurchaseResult
import app.telnozo.seltaria.R
import app.theme.AppColors
import app.theme.LocalAppTypography
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.restorePurchasesWith

/** The paywall's top: its close button (logged as a Close tap on [screenEvent]) and title. */
@Composable
fun OnboardingHeader(screenEvent: AnalyticsEvent, onBack: () -> Unit) {
    Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        // Tracking runs before onBack, so the tap is logged whatever the back handler does next.
        CloseButton(onClick = {
            Analytics.track(screenEvent, AnalyticsEvent.Separator, AnalyticsEvent.Close, AnalyticsEvent.Button, AnalyticsEvent.Tapped)
            onBack()
        })
        Text(
            stringResource(R.string.settings_premium_section_title),
            Modifier.padding(horizontal = 6.dp),
            color = AppColors.textPrimary,
            style = LocalAppTypography.current.headline,
        )
    }
}

/** The free trial's length, shown above the perks. */
@Composable
fun TrialBanner(trialState: IntState) {
    // The trial length is read from the IntState during composition, so the banner recomposes when
    // that count changes. A value of 7, for example, is formatted into the string resource's
    // argument.
    Text(
        stringResource(R.string.premium_trial_banner, trialState.intValue),
        Modifier
            .fillMaxWidth()
            .background(AppColors.accentLight, RoundedCornerShape(16.dp))
            .padding(16.dp),
        color = AppColors.textPrimary,
        textAlign = TextAlign.Center,
        style = LocalAppTypography.current.title,
    )
}

/**
 * Each feature is one ScreenComposables entry: 9, 10 and 11 for the three features, each drawn in
 * the current composition with changed flags of 0.
 */
@Composable
fun FirstFeature() {
    ScreenComposables(9).invoke(currentComposer, 0)
}

@Composable
fun SecondFeature() {
    ScreenComposables(10).invoke(currentComposer, 0)
}

@Composable
fun ThirdFeature() {
    ScreenComposables(11).invoke(currentComposer, 0)
}

/** A spinner while the store's products load. */
@Composable
fun StatusSection(loadingState: State<Boolean>) {
    // Reading loadingState.value here makes the spinner appear and disappear as the flag changes.
    // When the flag is false, nothing is emitted and the section takes no space.
    if (loadingState.value) {
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            common.SharedSingletons.loadingIndicator()
        }
    }
}

/** Covers the screen with [indicator] and [text]; it takes every touch meant for what is below. */
@Composable
fun LoadingOverlay(text: String, indicator: @Composable () -> Unit) {
    // The background at 90% alpha mostly hides what is below. The empty click without a ripple
    // consumes taps, so nothing underneath reacts while the overlay is shown.
    Column(
        Modifier
            .fillMaxSize()
            .background(AppColors.overlay.copy(alpha = 0.9f))
            .noRippleClickable {},
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        indicator()
        Text(text, color = AppColors.textPrimary, style = LocalAppTypography.current.body)
    }
}

/**
 * Draws only the text, in secondary caption style. Any click handling comes from the caller's
 * modifier.
 */
@Composable
fun FooterLink(text: String, modifier: Modifier = Modifier) {
    Text(
        text,
        modifier,
        color = AppColors.textSecondary,
        textAlign = TextAlign.Center,
        style = LocalAppTypography.current.caption,
    )
}

/** A click without the ripple. */
@Composable
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier =
    clickable(remember { MutableInteractionSource() }, indication = null, onClick = onClick)

/** Opens a footer link of the paywall on [screenEvent]. */
fun openLink(screenEvent: AnalyticsEvent, onClick: () -> Unit) {
    onClick()
}

/** Buys the annual plan from the activity that holds [context]. */
fun startPurchase(screenEvent: AnalyticsEvent, fragmentManager: FragmentManager, context: Context) {
    // Finds the fragment activity for the context and runs onboarding action kind 5 with the
    // screen's event. The purchase flow itself runs inside that action.
    OnboardingAction(screenEvent, findFragmentActivity(context), context, 5).invoke()
}

/**
 * Restores the store's purchases; [restoreState] is true until [navigator] has the result, a
 * subscription state or the error's code.
 */
fun restorePurchases(
    screenEvent: AnalyticsEvent,
    fragmentManager: FragmentManager,
    navigator: RestorePurchaseCallback,
    restoreState: MutableState<Boolean>,
) {
    // The flag is raised before the asynchronous restore begins, so the screen can show its
    // loading state while the store works.
    restoreState.value = true
    // RevenueCat calls onError or onSuccess. An error passes the name of its code's enum, wrapped
    // in ErrorCodeResult. A success passes the premium state derived from the customer info,
    // wrapped in PurchaseResult.
    Purchases.sharedInstance.restorePurchasesWith(
        onError = { navigator.onRestoreResult(ErrorCodeResult(it.code.name)) },
        onSuccess = { navigator.onRestoreResult(PurchaseResult(it.getPremiumState())) },
    )
}
