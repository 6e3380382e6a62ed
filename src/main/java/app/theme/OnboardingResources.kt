package app.theme

import androidx.compose.ui.graphics.Color
import app.models.Emotion

/** Family colours for the onboarding's emotion orb, badge and chips. */
object OnboardingResources {
    fun emotionColors(emotions: List<Emotion>): List<Color> = emotions.map { FamilyColors.familyColor(it.family) }

    fun familyColor(family: String): Color = FamilyColors.familyColor(family)
}
