package ui

import analytics.AnalyticsEvent
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.compose.compose
import app.compose.composeValue

/** Route screens and resources in the call form the navigation uses. */
object NavScreens {
    /** A paywall; [event] names the screen it is opened from. */
    fun PremiumScreen(
        onPurchased: () -> Unit,
        onClose: () -> Unit,
        onTerms: () -> Unit,
        onPrivacy: () -> Unit,
        event: AnalyticsEvent,
        composer: Composer,
        changed: Int,
        default: Int,
    ): Unit = composer.compose { app.onboarding.PremiumScreen(onPurchased, onClose, onTerms, onPrivacy, event) }

    /** A web page with a title bar and a close button. */
    fun WebPageScreen(onClose: () -> Unit, title: String, url: String, composer: Composer, changed: Int, default: Int): Unit =
        composer.compose { ui.WebPageScreen(onClose, title, url) }

    fun stringResource(id: Int, composer: Composer): String = composer.composeValue { stringResource(id) }
}
