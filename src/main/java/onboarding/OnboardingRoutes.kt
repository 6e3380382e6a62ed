package onboarding

import androidx.compose.runtime.Composer
import app.compose.compose

/** The welcome route's screen in the call form the navigation uses. */
object OnboardingRoutes {
    fun WelcomeScreen(onNext: () -> Unit, composer: Composer, changed: Int): Unit =
        composer.compose { onboarding.WelcomeScreen(onNext) }
}
