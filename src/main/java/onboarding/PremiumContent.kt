/*
 * Renders the offer block: a centered price line, a continue button that starts a purchase, and a
 * footer row of three equal-width links for terms, restoring purchases and privacy. The price line
 * is built from the trial day count and the nullable price state. Each click handler passes
 * screenEvent and the host objects it needs to startPurchase, openLink or restorePurchases.
 */
package onboarding

import android.content.Context
import analytics.AnalyticsEvent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import app.telnozo.seltaria.R
import app.store.restore.RestorePurchaseCallback
import app.theme.AppColors
import app.theme.LocalAppTypography
import app.components.PrimaryButton

@Composable
fun PremiumContent(
    screenEvent: AnalyticsEvent,
    trialState: IntState,
    priceState: State<String?>,
    fragmentManager: FragmentManager,
    context: Context,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    navigator: RestorePurchaseCallback,
    restoreState: MutableState<Boolean>
) {
    val trialDays = trialState.intValue
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Example: 7 trial days and price "4.99" give "7 days free then just 4.99/year"; 0 days
        // gives only "4.99/year"; trial days with a null price end in "then just " and no price;
        // no trial and no price give empty text.
        val annotatedPrice = buildAnnotatedString {
            if (trialDays > 0) {
                withStyle(SpanStyle(color = AppColors.highlight)) { append("${trialDays} days free") }
                append(" ")
                withStyle(SpanStyle(color = AppColors.secondary)) { append("then just") }
                append(" ")
            }
            priceState.value?.let { price -> withStyle(SpanStyle(color = AppColors.highlight)) { append("$price/year") } }
        }
        // Span colors override the color set here, so this color only reaches the unstyled text,
        // which in this builder is the two plain spaces.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            text = annotatedPrice,
            color = AppColors.highlight,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.body
        )
        // enabled is fixed to true, so the button takes taps even while priceState is still null.
        PrimaryButton(
            text = stringResource(R.string.action_continue),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth(),
            enabled = true,
            onClick = { startPurchase(screenEvent, fragmentManager, context) }
        )
        Row(
            modifier = Modifier.padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.Center
        ) {
            // Each link takes weight(1f), so the three split the row width evenly, and taps go
            // through noRippleClickable.
            FooterLink(
                text = stringResource(R.string.premium_terms_conditions),
                modifier = Modifier
                    .weight(1f)
                    .noRippleClickable(onClick = { openLink(screenEvent, onTermsClick) })
            )
            // Restore gets restoreState, the same flag OnboardingContent reads to show its loading
            // overlay.
            FooterLink(
                text = stringResource(R.string.premium_already_member),
                modifier = Modifier
                    .weight(1f)
                    .noRippleClickable(onClick = {
                        restorePurchases(screenEvent, fragmentManager, navigator, restoreState)
                    })
            )
            FooterLink(
                text = stringResource(R.string.premium_privacy_policy),
                modifier = Modifier
                    .weight(1f)
                    .noRippleClickable(onClick = { openLink(screenEvent, onPrivacyClick) })
            )
        }
    }
}
