package app.checkin

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.components.BarIconButton
import app.components.CloseButton
import app.onboarding2.ActionLambda
import app.onboarding2.CheckInMoodData
import app.onboarding2.preselectMood
import app.onboarding2.MoodBoxContent
import app.onboarding2.NavDirection
import app.telnozo.seltaria.R
import app.theme.AppColors
import java.time.LocalDate

/**
 * The route mood/{date}/add: one check-in for [date] over five pages (mood, emotions, triggers,
 * note, recap). With a [moodId] the mood comes from it and the mood page is skipped. The recap
 * saves the check-in, then calls [onSaved]; the close button calls [onBack].
 */
@Composable
fun MoodEntryScreen(date: LocalDate, moodId: String, onSaved: () -> Unit, onBack: () -> Unit) {
    val checkIn = remember { mutableStateOf(CheckInMoodData(null, emptyList(), emptyList(), "", date)) }
    val page = remember { mutableIntStateOf(0) }
    val direction = remember { mutableStateOf(NavDirection.Forward) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(moodId) {
        if (moodId.isNotEmpty()) {
            preselectMood(moodId, checkIn, scope, page, direction)
        }
    }
    val back = remember { ActionLambda(0, page, direction) }
    // The recap has saved already, so there is no way back to it; Back there leaves the route.
    val canGoBack = page.intValue in 1..3
    BackHandler(canGoBack) { back() }
    Scaffold(
        topBar = {
            Row(
                Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (canGoBack) {
                    BarIconButton(painterResource(R.drawable.ic_back), { back() }, contentDescription = "Back")
                }
                Spacer(Modifier.weight(1f))
                CloseButton { ActionLambda(1, page, onBack)() }
            }
        },
        containerColor = AppColors.background,
    ) { padding ->
        MoodBoxContent(16f, page, direction, onSaved, checkIn, scope, direction, 1)(padding, currentComposer, 0)
    }
}
