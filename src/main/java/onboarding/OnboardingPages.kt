/*
 * Builds a four-page onboarding pager whose last page differs from the first three, plus a helper
 * that maps a page index to an analytics event. WelcomeScreen owns the pager state. It renders
 * WelcomeStepPage for pages 0 to 2 and WelcomeIntroPage for page 3, and it passes the pager state,
 * a copied page index and the caller's callback to OnboardingAction from the bottom buttons. The
 * page content reads the shared resource lists backgroundImages and lottieAnimations by page
 * index, so their sizes and order must stay in step with the page logic.
 */
package onboarding

import analytics.AnalyticsEvent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.components.RawLottie
import app.telnozo.seltaria.R
import app.components.TextActionButton
import app.seltaria.core.OnboardingAction
import app.theme.BodyTextColor
import app.theme.LocalAppTypography
import app.theme.TitleTextColor

/**
 * Four header images. The list size sets the pager's page count, step pages use indices 0 to 2,
 * and the intro page always uses index 3.
 */
val backgroundImages = listOf(
    R.drawable.bg_onboarding_01,
    R.drawable.bg_onboarding_02,
    R.drawable.bg_onboarding_03,
    R.drawable.bg_onboarding_06,
)

/**
 * There are only two animations, used by pages 0 and 1; WelcomeStepPage skips the animation on
 * page 2.
 */
val lottieAnimations = listOf(R.raw.lottie_welcome_1, R.raw.lottie_welcome_2)

/**
 * Hosts the pager above a button row. The row's content depends on a copied page index that is
 * updated whenever the pager's current page changes.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun WelcomeScreen(onNext: () -> Unit) {
    val pagerState = rememberPagerState(pageCount = { backgroundImages.size })
    // The button row reads this copy instead of pagerState directly, and the Skip action also
    // receives it. It starts at the pager's initial page.
    val pageState = remember { mutableStateOf(pagerState.currentPage) }
    LaunchedEffect(pagerState.currentPage) {
        pageState.value = pagerState.currentPage
    }
    Scaffold { padding ->
        Column(modifier = Modifier.padding(padding)) {
            // Weight 1f gives the pager all height not taken by the button row. Any page from 3 up
            // shows the intro page, so with four images only page 3 does.
            HorizontalPager(state = pagerState, modifier = Modifier.weight(1f)) { page ->
                if (page < 3) WelcomeStepPage(page) else WelcomeIntroPage()
            }
            // Next moves one page on and, on the last page, finishes; Skip jumps to the last page.
            val scope = rememberCoroutineScope()
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Skip appears only on pages 0 to 2. On page 3 the tiny Spacer takes the first
                // slot so that SpaceBetween still pushes the Button to the end of the row.
                if (pageState.value < 3) {
                    TextActionButton(stringResource(R.string.action_skip), onClick = { OnboardingAction(scope, pagerState, pageState, 9).invoke() })
                } else {
                    Spacer(Modifier.size(1.dp))
                }
                Button(onClick = { OnboardingAction(scope, pagerState, onNext, 6).invoke() }) {
                    // The label reads "got it" only when the copied index equals 3; every other
                    // page shows the continue label.
                    Text(stringResource(if (pageState.value == 3) R.string.action_got_it else R.string.action_continue))
                }
            }
        }
    }
}

@Composable
fun WelcomeIntroPage() {
    // The Box stacks both Columns at the same origin, so the second Column is drawn over the
    // first.
    Box {
        // Splitting the height 0.5/0.5 between image and blank space keeps the image at the top
        // half of the page whatever the overlay contains.
        Column {
            // Header image fills the top half
            Box(modifier = Modifier.weight(0.5f)) {
                Image(
                    painter = painterResource(backgroundImages[3]),
                    contentDescription = "Header Image",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }
            Spacer(modifier = Modifier.weight(0.5f))
        }

        // Content drawn over the header
        Column {
            Text(
                text = stringResource(R.string.welcome_title4),
                modifier = Modifier.padding(24.dp),
                color = TitleTextColor,
                style = LocalAppTypography.current.headline
            )
            // This fixed 70.dp gap moves the icon list down, away from the title.
            Spacer(modifier = Modifier.size(70.dp))
            Column(
                modifier = Modifier.padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // Two icon, title and body groups follow, separated by the 10.dp spacing plus an
                // extra 10.dp Spacer between the groups.
                Icon(
                    painter = painterResource(R.drawable.ic_security_safe),
                    contentDescription = "Icon",
                    modifier = Modifier.size(28.dp),
                    tint = Color.White,
                )
                Text(
                    text = stringResource(R.string.welcome_data_title),
                    color = BodyTextColor,
                    style = LocalAppTypography.current.title,
                )
                Text(
                    text = stringResource(R.string.welcome_data_body),
                    color = BodyTextColor,
                    style = LocalAppTypography.current.body,
                )
                Spacer(modifier = Modifier.size(10.dp))
                Icon(
                    painter = painterResource(R.drawable.ic_warning),
                    contentDescription = "Icon",
                    modifier = Modifier.size(28.dp),
                    tint = Color.White,
                )
                Text(
                    text = stringResource(R.string.welcome_therapy_title),
                    color = BodyTextColor,
                    style = LocalAppTypography.current.title,
                )
                Text(
                    text = stringResource(R.string.welcome_therapy_body),
                    color = BodyTextColor,
                    style = LocalAppTypography.current.body,
                )
            }
        }
    }
}

@Composable
fun WelcomeStepPage(page: Int) {
    // Three titles and three subtitles are indexed by page, so page must be 0, 1 or 2.
    // WelcomeScreen only passes those values.
    val titles = listOf(
        stringResource(R.string.welcome_title1),
        stringResource(R.string.welcome_title2),
        stringResource(R.string.welcome_title3)
    )
    val subtitles = listOf(
        stringResource(R.string.welcome_subtitle1),
        stringResource(R.string.welcome_subtitle2),
        stringResource(R.string.welcome_subtitle3)
    )

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Header image fills the top half, with the page's animation on top
        Box(modifier = Modifier.weight(0.5f)) {
            Image(
                painter = painterResource(backgroundImages[page]),
                contentDescription = "Header Image",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            // lottieAnimations holds two entries, so page 2 would index past its end; this guard
            // keeps page 2 image-only.
            if (page != 2) {
                RawLottie(lottieAnimations[page], Modifier.fillMaxSize())
            }
        }

        // The lower half scrolls, so a long title or subtitle is not clipped when the text
        // outgrows half the screen.
        Column(
            modifier = Modifier
                .weight(0.5f)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = titles[page],
                modifier = Modifier.padding(horizontal = 24.dp),
                color = TitleTextColor,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.headline
            )
            Spacer(modifier = Modifier.size(30.dp))
            Text(
                text = subtitles[page],
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 24.dp),
                color = BodyTextColor,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.body,
            )
        }
    }
}

/**
 * Maps a page index to an event, e.g. 1 gives Two and 3 gives Four. Index 0 and any value outside
 * 1 to 3, such as 5 or -1, fall back to One.
 */
fun stepForIndex(index: Int): AnalyticsEvent = when (index) {
    1 -> AnalyticsEvent.Two
    2 -> AnalyticsEvent.Three
    3 -> AnalyticsEvent.Four
    else -> AnalyticsEvent.One
}
