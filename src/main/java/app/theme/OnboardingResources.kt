package app.theme

import androidx.compose.ui.graphics.Color
import app.models.Emotion

/** Family colours for the onboarding's emotion orb and badge. */
object OnboardingResources {
    fun emotionColors(emotions: List<Emotion>): List<Color> = emotions.map { FamilyColors.familyColor(it.family) }
}
