package util

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppColors
import app.theme.AppShapes
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

/** A white card with the app's rounded corners around [content]. */
@Composable
fun ContentCard(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Box(Modifier.background(AppColors.surface, AppShapes.card).then(modifier)) {
        content()
    }
}

/** [instant] on the device's clock. */
fun localDateTimeOf(instant: Instant): LocalDateTime = LocalDateTime.ofInstant(instant, ZoneId.systemDefault())
