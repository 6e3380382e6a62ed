package app.onboarding3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.compose.field.ScreenComposables

object OnboardingSingletons {
    /** The ready page's heading over the first check-in. */
    val readyHeading: @Composable () -> Unit = { ScreenComposables(23).invoke(currentComposer, 0) }
}
