/*
 * Renders one onboarding page piece from OnboardingData, picked by variant. Higher variants build
 * on lower ones: any variant above 3 wraps variant 3 in a padded ContentCard, and variant 3 passes
 * a fresh variant 2 instance, the emotion badge, as the check-in card's slot content. Variants 2
 * and up read data.userMood with !!, so it must be set before they compose or they throw
 * NullPointerException.
 */
package app.onboarding3

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.telnozo.seltaria.R
import cards.EmotionBadge
import components.EmotionOrb
import java.time.format.DateTimeFormatter
import app.theme.AppColors
import app.theme.LocalAppTypography
import app.theme.OnboardingResources
import util.ContentCard
import util.localDateTimeOf
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size

class OnboardingPageContent(
    private val data: OnboardingData,
    private val variant: Int,
) {
    @Composable
    fun Content() {
        when (variant) {
            0 -> EmotionOrb(
                OnboardingResources.emotionColors(data.emotions),
                Modifier.size(170.dp)
            )

            1 -> {
                // Only an empty name falls back to the plain text; a name of just spaces still
                // takes the placeholder string, which formats the name into it.
                val readyText = if (data.name.isNotEmpty()) {
                    stringResource(R.string.onboarding_ready_body_placeholder, data.name)
                } else {
                    stringResource(R.string.onboarding_ready_body)
                }
                Text(
                    text = readyText,
                    color = AppColors.bodyText,
                    textAlign = TextAlign.Center,
                    style = LocalAppTypography.current.body
                )
            }

            2 -> EmotionBadge(OnboardingResources.emotionColors(data.userMood!!.emotions), 24)
            // trackedAt is turned into a local date-time and shown in 24-hour HH:mm form, so a
            // check-in at 9:05 pm reads 21:05.
            3 -> OnboardingComposables.FirstCheckInCard(
                data.userMood!!.mood.name,
                data.userMood!!.emotions.map { it.name },
                data.userMood!!.triggers.map { it.name },
                localDateTimeOf(data.userMood!!.trackedAt).format(DateTimeFormatter.ofPattern("HH:mm")),
                null,
                "",
                { OnboardingPageContent(data, 2).Content() }
            )

            else -> ContentCard(
                Modifier.padding(horizontal = 16.dp)
            ) { OnboardingPageContent(data, 3).Content() }
        }
    }
}
