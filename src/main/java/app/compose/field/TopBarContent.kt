/*
 * Draws a step-based top bar inside a BoxWithConstraints, choosing from the step which of a back
 * icon, an "n/total" counter and a skip control appear. The class only stores the step, total,
 * variant and two callbacks, and renderContent reads them each time it composes. Because
 * renderContent is an extension on BoxWithConstraintsScope, its children can use align to pin
 * themselves to the start, center and end of the bar. Variant 0 skips through a round arrow button
 * and every other variant through a text label, and both call onSkip.
 */
package app.compose.field

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.telnozo.seltaria.R
import app.theme.LocalAppTypography
import app.theme.SurfaceColor
import app.theme.TextPrimaryColor
import app.theme.TextSecondaryColor

class TopBarContent(
    private val step: Int,
    private val onBack: () -> Unit,
    private val total: Int,
    private val onSkip: () -> Unit,
    private val variant: Int,
) {
    /**
     * Can only be called from inside a BoxWithConstraints content block, since it extends that
     * scope.
     */
    @Composable
    fun BoxWithConstraintsScope.renderContent() {
        when (variant) {
            // For variant 0 at step 3, the back icon, "3/total" and the arrow all show; step 1
            // drops only the back icon, and step 5 shows nothing at all.
            0 -> {
                val showBack = step !in setOf(1, 5)
                if (showBack) {
                    // Tapping the 24dp icon calls onBack, and the icon is pinned to the start
                    // edge.
                    Icon(
                        painter = painterResource(R.drawable.ic_back),
                        contentDescription = "Close",
                        modifier = Modifier
                            .size(24.dp)
                            .align(Alignment.CenterStart)
                            .clickable { onBack() },
                        tint = TextPrimaryColor,
                    )
                }
                val showCounter = step !in setOf(5)
                if (showCounter) {
                    Text(
                        text = "$step/$total",
                        modifier = Modifier.align(Alignment.Center),
                        color = TextPrimaryColor,
                        style = LocalAppTypography.current.caption,
                    )
                }
                val showNext = step !in setOf(5)
                if (showNext) {
                    // The 48dp size followed by 8dp padding leaves a 32dp circle of SurfaceColor
                    // behind the arrow, and tapping it calls onSkip.
                    IconButton(
                        onClick = { onSkip() },
                        modifier = Modifier
                            .size(48.dp)
                            .padding(8.dp)
                            .background(SurfaceColor, CircleShape)
                            .clip(CircleShape)
                            .align(Alignment.CenterEnd),
                    ) {
                        Icon(
                            imageVector = Icons.Filled.ArrowForward,
                            contentDescription = null,
                        )
                    }
                }
            }

            else -> {
                val showBack = step !in setOf(1, 10, 11, 14) // Step indices where the Back button is hidden.
                if (showBack) {
                    Icon(
                        painter = painterResource(R.drawable.ic_back),
                        contentDescription = "Close",
                        modifier = Modifier
                            .size(24.dp)
                            .align(Alignment.CenterStart)
                            .clickable { onBack() },
                        tint = TextPrimaryColor,
                    )
                }
                // Step 11 hides the back icon but still shows the counter, as "11/total", while
                // steps 10 and 14 hide both.
                val showCounter =
                    step !in setOf(10, 14) // Step indices where the counter text is hidden.
                if (showCounter) {
                    Text(
                        text = "$step/$total",
                        modifier = Modifier.align(Alignment.Center),
                        color = TextPrimaryColor,
                        style = LocalAppTypography.current.caption,
                    )
                }

                // The skip label appears only on steps 1 to 4, so from step 5 onward this variant
                // offers no skip control.
                if (step in setOf(1, 2, 3, 4)) {
                    val skipLabel = stringResource(
                        id = R.string.action_skip,
                    )
                    // Unlike variant 0, skipping here is a plain clickable text in
                    // TextSecondaryColor, pinned to the end edge, with its label taken from string
                    // resources.
                    Text(
                        text = skipLabel,
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .clickable { onSkip() },
                        color = TextSecondaryColor,
                        style = LocalAppTypography.current.label,
                    )
                }
            }
        }
    }
}
