/*
 * Packs many small Compose lambdas into one Function3 class, ComposeLambda, which picks its
 * behaviour from an integer kind and reads one captured value whose type depends on that kind.
 * invoke sends kind 1 to returning the captured value and kind 2 to a measure pass. Every other
 * kind goes through the Composer in arg2 into content, which splits into modifier, row, lazy-item,
 * onboarding and settings builders. Kinds 3 and 2 work as a pair: the kind-3 modifier remembers a
 * TextFieldSize and wraps it in a new kind-2 instance for Modifier.layout, which reads its minSize
 * at each measure. A captured value of the wrong type for its kind fails with a ClassCastException
 * at the cast.
 */
package app.support

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.composeValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.actions.ChartActions
import app.components.DelayedContent
import app.auth.AuthState
import app.common.BiometricToggleLambda
import app.compose.field.DestinationHost
import com.google.accompanist.web.WebViewState
import app.telnozo.seltaria.R
import app.calendar.HistoryPeriod
import app.seltaria.stats.EmotionStatsState
import app.seltaria.stats.IndicatorLabel
import app.seltaria.stats.MoodChart
import app.seltaria.stats.StatsCell
import app.navigation.HostContent
import app.onboarding3.OnboardingData
import app.onboarding3.OnboardingPageContent
import app.onboarding3.OnboardingSingletons
import app.settings.SettingsClickLambda
import app.settings.SettingsItem
import app.settings.SettingsSwitchItem
import app.settings.findFragmentActivity
import app.theme.AppColors
import app.theme.LocalAppTypography
import com.telnozo.seltaria.core.managers.AppLockManager
import java.time.format.DateTimeFormatter
import kotlin.jvm.internal.Lambda

/**
 * Extends the Kotlin runtime Lambda with arity 3 and implements Function3, so one instance can be
 * cast to any three-argument function type a caller expects, such as the measure block built in
 * applyComposed. kind is fixed per instance and selects every branch below; captured is never
 * reassigned and is cast afresh in each branch.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambda(
    val kind: Int,
    val captured: Any?,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * The three arguments mean different things per kind, so each branch casts them itself; kind 2
     * expects the receiver, the measurable and the constraints of a layout block, in that order.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        return when (kind) {
            // Kinds 0 and 2 share measureLayout, which branches on kind again. Any kind other than
            // 0 is treated as the text-field minimum-size layout.
            // Returns the captured value unchanged, whatever the arguments are.
            1 -> captured
            // Kind 2 instances are made by applyComposed with a TextFieldSize as the captured
            // value; any other captured type fails in measureLayout.
            2 -> measureLayout(
                arg1 as MeasureScope,
                arg2 as Measurable,
                arg3 as Constraints,
            )
            // The other kinds are composable: arg2 is the composer.
            else -> (arg2 as Composer).composeValue { content(arg1, arg2, arg3) }
        }
    }

    /**
     * Reached from invoke for every kind except 1 and 2. Kinds 3 and 4 go to applyComposed, 6 and
     * 7 to buildLazyContent, 9 and 10 to buildSettingsContent, 8 is built inline, and 5 plus any
     * unlisted kind go to buildPanelContent. Each builder branches on kind again, so the kinds
     * routed here must match the branches there.
     */
    @Composable
    fun content(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        return when (kind) {
            3 -> applyComposed(
                arg1 as Modifier,
            )
            4 -> applyComposed(
                arg1 as Modifier,
            )
            5 -> buildPanelContent(
                arg1 as RowScope,
            )
            6 -> buildLazyContent(
                arg1 as LazyItemScope,
            )
            7 -> buildLazyContent(
                arg1 as LazyItemScope,
            )
            // Builds four onboarding blocks in a column-like sequence, each in a full-width
            // DelayedContent with an increasing value: 900, 1200, 1500 and 1600. Pages 0, 1 and 4
            // come from OnboardingPageContent over the same captured data, and the third block is
            // a shared heading from OnboardingSingletons.
            8 -> {
                val data = captured as OnboardingData
                DelayedContent(900L, Modifier.fillMaxWidth()) { OnboardingPageContent(data, 0).Content() }
                // The spacers leave 20 dp after page 0 and 10 dp after page 1; the last two blocks
                // have no spacer between them.
                Spacer(Modifier.height(20.dp))
                DelayedContent(1200L, Modifier.fillMaxWidth()) { OnboardingPageContent(data, 1).Content() }
                Spacer(Modifier.height(10.dp))
                DelayedContent(1500L, Modifier.fillMaxWidth(), OnboardingSingletons.readyHeading)
                DelayedContent(1600L, Modifier.fillMaxWidth()) { OnboardingPageContent(data, 4).Content() }
                Unit
            }
            9 -> buildSettingsContent(
                arg1 as PaddingValues,
            )
            10 -> buildSettingsContent(
                arg1 as PaddingValues,
            )
            else -> buildPanelContent(
                arg1 as RowScope,
            )
        }
    }

    /**
     * Only an else branch exists, so every kind that reaches here measures the same way; invoke
     * sends only kind 2.
     */
    private fun measureLayout(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        return when (kind) {
            else -> {
                Modifier.defaultMinSize()
                // Example: a minSize of 280 by 56 px against constraints of width 0..200 and
                // height 0..Infinity gives a minimum of 200 by 56, so the child is widened towards
                // the default size but never past maxWidth. coerceIn cannot throw here because
                // Constraints keep each min at or below its max.
                val minSize = (captured as TextFieldSize).minSize
                // The child is measured at least as large as the text field's default minimum size
                val placeable = measurable.measure(
                    constraints.copy(
                        minWidth = minSize.width.coerceIn(constraints.minWidth, constraints.maxWidth),
                        minHeight = minSize.height.coerceIn(constraints.minHeight, constraints.maxHeight),
                    )
                )
                // The layout takes the child's measured size exactly and places it at the origin;
                // placeRelative mirrors x in right-to-left layouts, and at x 0 the child still
                // sits at the start edge.
                scope.layout(placeable.width, placeable.height) {
                    placeable.placeRelative(0, 0)
                }
            }
        }
    }

    /**
     * Works as a composed-modifier factory. Kind 3 ignores the incoming modifier and returns a
     * fresh layout modifier built from the captured TextStyle, while kind 4 passes the modifier
     * through.
     */
    @Composable
    private fun applyComposed(
        modifier: Modifier,
    ): Modifier {
        return when (kind) {
            3 -> {
                val density = LocalDensity.current
                val fontFamilyResolver = LocalFontFamilyResolver.current
                val layoutDirection = LocalLayoutDirection.current
                val style = captured as TextStyle
                // Keyed on style and layout direction, so defaults are resolved again only when
                // one of them changes.
                val resolvedStyle = remember(style, layoutDirection) {
                    resolveDefaults(style, layoutDirection)
                }
                // The resolver returns a State; reading typeface.value below during composition
                // makes this recompose if the resolved typeface changes, so the minimum size is
                // recomputed with the new typeface.
                val typeface = remember(fontFamilyResolver, resolvedStyle) {
                    fontFamilyResolver.resolve(
                        resolvedStyle.fontFamily,
                        resolvedStyle.fontWeight ?: FontWeight.Normal,
                        resolvedStyle.fontStyle ?: FontStyle.Normal,
                        resolvedStyle.fontSynthesis ?: FontSynthesis.All,
                    )
                }
                // Created once for this call site with the raw, unresolved style and no keys, so
                // later changes reach it only through update on the next line.
                val minSizeState = remember {
                    TextFieldSize(layoutDirection, density, fontFamilyResolver, style, typeface.value)
                }
                // Runs on every recomposition with the current direction, density, resolver,
                // resolved style and typeface, so the object the kind-2 block reads at measure
                // time gets the latest inputs.
                minSizeState.update(layoutDirection, density, fontFamilyResolver, resolvedStyle, typeface.value)
                // The new instance is cast straight to the layout block type, which works because
                // the class implements Function3. A new kind-2 wrapper is made on each
                // recomposition, but all of them share the remembered minSizeState.
                Modifier.layout(
                    ComposeLambda(2, minSizeState) as MeasureScope.(Measurable, Constraints) -> MeasureResult
                )
            }
            // The text selection magnifier is the library's own; the modifier stays as it is.
            else -> modifier
        }
    }

    /**
     * Kind 5 draws a single title label. Every other kind that reaches here, including any kind
     * content does not list, reads captured as EmotionStatsState.
     */
    @Composable
    private fun buildPanelContent(
        scope: RowScope,
    ) {
        when (kind) {
            5 -> {
                val title = captured as String
                // Title
                Text(
                    text = title,
                    color = AppColors.buttonText,
                    style = LocalAppTypography.current.buttonLabel,
                )
            }
            else -> {
                val state = captured as EmotionStatsState
                // One StatsCell per entry in topEmotions, in list order; an empty list composes
                // nothing.
                for (emotion in state.topEmotions) {
                    StatsCell {
                        IndicatorLabel(
                            pair = emotion,
                        )
                    }
                }
            }
        }
    }

    /**
     * Item content for lazy lists: kind 6 draws a date header row and kind 7 draws a mood chart
     * from a State.
     */
    @Composable
    private fun buildLazyContent(
        scope: LazyItemScope,
    ) {
        when (kind) {
            6 -> {
                val item = captured as HistoryPeriod
                // ISO_LOCAL_DATE prints year, month and day as digits joined by hyphens.
                // defaultMinSize makes the row at least 42 dp tall and the background fills that
                // whole height. wrapContentHeight then lets the text keep its own height, centred
                // vertically inside the row.
                Text(
                    text = item.date.format(DateTimeFormatter.ISO_LOCAL_DATE),
                    modifier = Modifier
                        .fillMaxWidth()
                        .defaultMinSize(minHeight = 42.dp)
                        .background(MaterialTheme.colorScheme.background)
                        .wrapContentHeight(),
                    color = AppColors.stickyHeaderText,
                    style = LocalAppTypography.current.dateHeader,
                )
            }
            else -> {
                // Reading state.value here subscribes this item, so it recomposes whenever the
                // list held by the State is replaced; the element type is not checked.
                val state = captured as State<List<*>>
                // clickable comes after size, so the touch area is the same fixed 140 dp square,
                // with ChartActions.Ignore as its handler.
                MoodChart(
                    state.value,
                    Modifier.size(140.dp).clickable(onClick = ChartActions.Ignore),
                )
            }
        }
    }

    /**
     * Kind 9 builds the scrolling settings screen. Kind 10, and any other kind that reaches here,
     * builds a padded full-size web host; padding is the content padding passed in by the caller.
     */
    @Composable
    private fun buildSettingsContent(
        padding: PaddingValues,
    ) {
        when (kind) {
            9 -> {
                // onAction is cast without checking its parameter type and is only passed on to
                // SettingsClickLambda.
                val onAction = captured as Function1<*, *>
                // This scope lives as long as this composition and is handed only to the biometric
                // toggle.
                val scope = rememberCoroutineScope()
                // background and clip use the same 24 dp shape, so the fill is drawn rounded and
                // anything the items draw is cut to those corners.
                val sectionModifier = Modifier
                    .background(AppColors.sectionBackground, RoundedCornerShape(24.dp))
                    .clip(RoundedCornerShape(24.dp))
                // The caller's padding sits outside the scroll, so the scroll area stays clear of
                // it. The 24 dp padding sits inside and scrolls with the content, and spacedBy
                // puts 20 dp between each title and section.
                Column(
                    modifier = Modifier
                        .padding(padding)
                        .verticalScroll(rememberScrollState())
                        .padding(24.dp),
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                ) {
                    Text(
                        text = stringResource(R.string.settings_premium_section_title),
                        color = AppColors.sectionTitle,
                        style = LocalAppTypography.current.sectionTitle,
                    )
                    Column(modifier = sectionModifier) {
                        // Each item gets a SettingsClickLambda with its own number, 8 through 22
                        // in screen order. Each is remembered with onAction as key, so a new
                        // handler is made only when onAction changes. All items share onAction, so
                        // only the number tells them apart.
                        SettingsItem(
                            icon = R.drawable.ic_manage_premium,
                            title = stringResource(R.string.settings_manage_subscription_title),
                            onClick = remember(onAction) { SettingsClickLambda(8, onAction) },
                        )
                    }
                    Text(
                        text = stringResource(R.string.settings_personal_data_section_title),
                        color = AppColors.sectionTitle,
                        style = LocalAppTypography.current.sectionTitle,
                    )
                    Column(modifier = sectionModifier) {
                        SettingsItem(
                            icon = R.drawable.ic_profile,
                            title = stringResource(R.string.settings_name_and_gender_title),
                            onClick = remember(onAction) { SettingsClickLambda(9, onAction) },
                        )
                        SettingsItem(
                            icon = R.drawable.ic_emotional_goal,
                            title = stringResource(R.string.settings_your_emotional_goal_title),
                            onClick = remember(onAction) { SettingsClickLambda(10, onAction) },
                        )
                        // The biometric switch is composed only while biometrics are AVAILABLE.
                        // Otherwise the personal-data section has just two items.
                        if (AppLockManager.getAuthState() == AuthState.AVAILABLE) {
                            // The activity is looked up from the current context each time this
                            // branch recomposes.
                            val activity = findFragmentActivity(LocalContext.current)
                            // Seeded once from the app_lock_enabled preference, or false when the
                            // key is absent; after that the switch reads only this MutableState,
                            // which is also handed to BiometricToggleLambda.
                            val appLockEnabled = remember {
                                mutableStateOf(AppLockManager.preferences.getBoolean("app_lock_enabled", false))
                            }
                            val title = stringResource(R.string.settings_biometric_factor_title)
                            val subtitle = stringResource(R.string.settings_biometric_factor_subtitle)
                            // unwrapBoolean reads the state during composition, so the switch
                            // recomposes whenever appLockEnabled is set.
                            SettingsSwitchItem(
                                R.drawable.ic_face_id,
                                title,
                                unwrapBoolean(appLockEnabled),
                                BiometricToggleLambda(scope, activity, appLockEnabled, 21),
                                subtitle,
                            )
                        }
                    }
                    Text(
                        text = stringResource(R.string.settings_make_it_yours_section_title),
                        color = AppColors.sectionTitle,
                        style = LocalAppTypography.current.sectionTitle,
                    )
                    Column(modifier = sectionModifier) {
                        SettingsItem(
                            icon = R.drawable.ic_daily_reminders,
                            title = stringResource(R.string.settings_daily_reminders_title),
                            onClick = remember(onAction) { SettingsClickLambda(11, onAction) },
                        )
                        SettingsItem(
                            icon = R.drawable.ic_heart,
                            title = stringResource(R.string.settings_my_favorites_title),
                            onClick = remember(onAction) { SettingsClickLambda(12, onAction) },
                        )
                        SettingsItem(
                            icon = R.drawable.ic_triggers,
                            title = stringResource(R.string.settings_my_own_triggers_title),
                            onClick = remember(onAction) { SettingsClickLambda(13, onAction) },
                        )
                    }
                    Text(
                        text = stringResource(R.string.settings_community),
                        color = AppColors.sectionTitle,
                        style = LocalAppTypography.current.sectionTitle,
                    )
                    Column(modifier = sectionModifier) {
                        SettingsItem(
                            icon = R.drawable.ic_tester,
                            title = stringResource(R.string.settings_become_tester),
                            onClick = remember(onAction) { SettingsClickLambda(14, onAction) },
                        )
                        SettingsItem(
                            icon = R.drawable.ic_share,
                            title = stringResource(R.string.settings_share_app),
                            onClick = remember(onAction) { SettingsClickLambda(15, onAction) },
                        )
                        SettingsItem(
                            icon = R.drawable.ic_review,
                            title = stringResource(R.string.settings_leave_review),
                            onClick = remember(onAction) { SettingsClickLambda(16, onAction) },
                        )
                        SettingsItem(
                            icon = R.drawable.ic_vote,
                            title = stringResource(R.string.settings_next_features),
                            onClick = remember(onAction) { SettingsClickLambda(17, onAction) },
                        )
                        SettingsItem(
                            icon = R.drawable.ic_telnozo,
                            title = stringResource(R.string.settings_more_about_monkey_taps),
                            onClick = remember(onAction) { SettingsClickLambda(18, onAction) },
                        )
                    }
                    Text(
                        text = stringResource(R.string.settings_help_support),
                        color = AppColors.sectionTitle,
                        style = LocalAppTypography.current.sectionTitle,
                    )
                    Column(modifier = sectionModifier) {
                        SettingsItem(
                            icon = R.drawable.ic_feedback,
                            title = stringResource(R.string.settings_give_us_feedback),
                            onClick = remember(onAction) { SettingsClickLambda(19, onAction) },
                        )
                        SettingsItem(
                            icon = R.drawable.ic_help,
                            title = stringResource(R.string.settings_help),
                            onClick = remember(onAction) { SettingsClickLambda(20, onAction) },
                        )
                    }
                    Text(
                        text = stringResource(R.string.settings_more_section_title),
                        color = AppColors.sectionTitle,
                        style = LocalAppTypography.current.sectionTitle,
                    )
                    Column(modifier = sectionModifier) {
                        SettingsItem(
                            icon = R.drawable.ic_terms,
                            title = stringResource(R.string.settings_terms_of_use_title),
                            onClick = remember(onAction) { SettingsClickLambda(21, onAction) },
                        )
                        SettingsItem(
                            icon = R.drawable.ic_privacy,
                            title = stringResource(R.string.settings_privacy_policy_title),
                            onClick = remember(onAction) { SettingsClickLambda(22, onAction) },
                        )
                    }
                }
            }
            else -> {
                // captured is cast to the accompanist WebViewState; the host fills the space left
                // after the caller's padding and uses HostContent.Default as its content.
                val webViewState = captured as WebViewState
                DestinationHost(
                    webViewState,
                    Modifier.padding(padding).fillMaxSize(),
                    content = HostContent.Default,
                )
            }
        }
    }

    companion object {
        /**
         * JvmStatic also exposes this as a static method on ComposeLambda for JVM callers.
         */
        @JvmStatic
        fun unwrapBoolean(value: MutableState<*>): Boolean {
            // The cast throws when the state holds anything other than a Boolean, and a null value
            // fails it as well.
            return value.value as Boolean
        }
    }
}
