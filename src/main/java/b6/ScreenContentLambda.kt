package b6

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.compiled.CompiledText as a4_2
import app.telnozo.seltaria.R
import app.components.Chip
import androidx.compose.runtime.Composer as a0_2
import androidx.compose.runtime.Composer as j_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref.ObjectRef as y_2
import kotlinx.coroutines.CoroutineScope
import app.components.CloseButton
import app.components.NameField
import app.components.TopBar
import app.compose.compose
import app.compose.composeValue
import app.models.CheckInPageData
import app.models.ConditionKind
import app.models.EmotionalTrend
import app.models.Favorite as Entry
import app.models.GoalOption
import app.models.Trigger
import app.onboarding3.GoalToggleAction
import app.seltaria.core.OnboardingLambda as q1_2
import app.seltaria.stats.EmotionIndicators
import app.seltaria.stats.EmotionStatsState
import app.seltaria.stats.InnerChartValue
import app.seltaria.stats.PieCenterLabel
import app.seltaria.stats.StatsPieChart
import app.seltaria.stats.TriggerIndicators
import app.seltaria.stats.TriggerStatsState
import app.settings.RemoveFavoriteButton
import app.support.ComposeLambda
import app.theme.AppColors
import app.theme.LocalAppTypography
import com.google.accompanist.web.WebViewState as x_2

// The compose state types under the names this file casts to.
private typealias l1_2 = androidx.compose.runtime.MutableState<Any?>
private typealias s3_2 = androidx.compose.runtime.State<Any?>

// Two-argument lambda whose behaviour is picked by [kind]: every kind emits composable content
// (compiled form: the arguments are the composer and its flags).
class ScreenContentLambda : Lambda<Any?>, (Any?, Any?) -> Any? {
    /**
     * kind selects the branch in renderContent; any value other than 1..10 falls through to the
     * triggers-chart branch, not only 11.
     */
    val kind: Int
    val firstArg: Any?
    val secondArg: Any?
    val thirdArg: Any?

    constructor(
        firstArg: Any?,
        secondArg: Any?,
        thirdArg: Any?,
        kind: Int,
    ) : super(2) {
        // All four fields are assigned once here; the branches cast them to different types, so
        // the argument order must match the kind's branch.
        this.kind = kind
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }

    /**
     * changed is a bit mask; only its bits 0, 1 and 3 (mask 0xb = 0b1011) are tested, so changed =
     * 2 and changed = 6 both give 2 and may return early, while changed = 3 does not.
     */
    @Suppress("UNCHECKED_CAST")
    fun renderContent(composer: j_2, changed: Int) {
        when (kind) {
            // kind 1 — passes the captured arguments on to an inner content lambda.
            1 -> {
                // Skip when nothing changed and the composer allows skipping.
                if ((changed and 0xb) == 2) {
                    // The cast to a0_2 happens only inside the skip test, so a composer of another
                    // type fails here only when the mask equals 2.
                    val composerImpl = composer as a0_2
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                (firstArg as Function4<Any?, Any?, Composer, Int, Any?>).invoke(secondArg, thirdArg, composer, 0)
                return
            }
            // kind 2 — column with an optional icon and centered title, then a row holding the body slot.
            2 -> {
                // Same early-return test as kind 1; every branch repeats it before touching its
                // captured arguments.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as a0_2
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // The casts run before any layout node is emitted, so an argument of the wrong
                // type fails before the column is started.
                val body = secondArg as Function3<Any?, Composer, Int, Any?>
                val icon = thirdArg as Painter?
                val title = firstArg as String?
                val composerImpl = composer as a0_2
                composer.compose {
                    Column(verticalArrangement = Arrangement.spacedBy(20.dp)) {
                        Box(Modifier.fillMaxWidth()) {
                            // A null icon leaves the box with just the title; the surrounding group is still
                            // opened and closed so the group structure stays the same either way.
                            if (icon != null) {
                                Image(icon, "")
                            }
                            // Title style and color come from the theme local read here, not from the caller.
                            val titleStyle = LocalAppTypography.current.title
                            val titleColor = AppColors.textPrimary
                            a4_2.b(
                                title.orEmpty(),
                                Modifier.align(BiasAlignment(0.0f, -0.5f)),
                                titleColor,
                                0L,
                                null,
                                null,
                                null,
                                0L,
                                null,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                titleStyle,
                                composerImpl,
                                384,
                                0,
                                65528,
                            )
                        }
                        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            // The body slot is called inside the row, after the box holding icon and title has
                            // been closed, so the body always sits below the title.
                            body.invoke(this, composerImpl, 6)
                        }
                    }
                }
                return
            }
            // kind 3 — selectable option chip.
            3 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as a0_2
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val option = firstArg as CheckInPageData
                val label = option.name
                val selection: s3_2 = secondArg as l1_2
                // Selection uses identity, so an equal but distinct CheckInPageData instance is
                // shown unchecked.
                val checked = (selection.value as CheckInPageData?) === option
                val onSelected = thirdArg as (Any?) -> Any?
                // The click handler is rebuilt on each composition; the chip is always enabled and
                // only its checked state follows the selection.
                composer.compose { Chip(label, checked, true, { q1_2(option, onSelected, selection, 7)() }) }
                return
            }
            // kind 4 — free-text user name field.
            4 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as a0_2
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // The hint is resolved from resources on every composition, so it follows the
                // current locale.
                val hint = composer.composeValue { stringResource(R.string.onboarding_user_name_name_hint) }
                val nameState = secondArg as l1_2
                // A null value is passed as-is to the text field; no empty-string default is
                // applied here.
                val name = nameState.value as String?
                val modifier = Modifier.fillMaxWidth().focusRequester(firstArg as FocusRequester)
                // Keyboard actions wrap the captured FocusManager from thirdArg; firstArg becomes the
                // modifier's FocusRequester.
                val keyboardActions = KeyboardActions(onDone = { (thirdArg as FocusManager).clearFocus() })
                composer.compose { NameField(name ?: "", { nameState.value = it }, hint, modifier, keyboardActions) }
                return
            }
            // kind 5 — selectable goal-option chip.
            5 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as a0_2
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val option = firstArg as GoalOption
                val label = composer.composeValue { stringResource(option.labelRes) }
                val selectedGoals = secondArg as SnapshotStateList<GoalOption>
                // Unlike kind 3, membership uses contains, so equality rather than identity
                // decides the checked state, and several goals can be checked at once.
                val checked = selectedGoals.contains(option)
                // The click action is created anew on each composition; nothing is remembered for
                // this branch.
                composer.compose { Chip(label, checked, true, { GoalToggleAction(selectedGoals, option, thirdArg as Context?, 0)() }) }
                return
            }
            // kind 6 — hands a click action built from the captured scope and state to e8.h_2.f.
            6 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as a0_2
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // A new q1_2 action is built on every composition; all three captured arguments
                // may be null.
                composer.compose { RemoveFavoriteButton(q1_2(firstArg as CoroutineScope?, secondArg as Entry?, thirdArg as l1_2?, 11)) }
                return
            }
            // kind 7 — single trigger row.
            7 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as a0_2
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val trigger = firstArg as Trigger
                // The trigger row is always enabled and never shown checked; its click action is
                // built fresh each composition.
                composer.compose {
                    Chip(trigger.name, true, onClick = { q1_2(secondArg as CoroutineScope?, trigger, thirdArg as l1_2?, 12)() })
                }
                return
            }
            // kind 8 — n2_2 with a title slot and an action slot.
            8 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as a0_2
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val title = firstArg as String?
                val onClose = secondArg as () -> Unit
                val state = thirdArg as x_2
                composer.compose {
                    Scaffold(
                        topBar = { TopBar(title ?: "", navigationIcon = { CloseButton(onClose) }) },
                        content = ComposeLambda(10, state) as @Composable (PaddingValues) -> Unit,
                    )
                }
                return
            }
            // kind 9 — emotional-trend selectable card.
            9 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as a0_2
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val trend = firstArg as EmotionalTrend
                val title = trend.condition.title
                val selection: s3_2 = secondArg as l1_2
                composer.compose {
                    Chip(title, (selection.value as ConditionKind?) === trend.condition, true, { q1_2(trend, thirdArg as y_2<*>?, selection, 15)() })
                }
                return
            }
            // kind 10 — emotions-vs chart section.
            10 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as a0_2
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val chart = firstArg as InnerChartValue
                val stats = secondArg as EmotionStatsState
                val pieClicked = thirdArg as ((Any?) -> Unit)?
                val chartName = chart.name
                val composerImpl = composer as a0_2
                composer.compose {
                    Column {
                        // The section title is built from the shared stats_moods_vs template with the
                        // emotions section name as its argument.
                        val sectionTitle = stringResource(R.string.stats_moods_vs, stringResource(R.string.stats_emotions_section))
                        val sectionStyle = LocalAppTypography.current.sectionTitle
                        a4_2.b(
                            sectionTitle,
                            null,
                            AppColors.textPrimary,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            sectionStyle,
                            composerImpl,
                            384,
                            0,
                            65530,
                        )
                        // The chart background is drawn from the bg_chart drawable behind the box that
                        // holds the pie and its label.
                        Box(
                            Modifier.fillMaxWidth().padding(32.dp).aspectRatio(1.0f, false).paint(painterResource(R.drawable.bg_chart)),
                            contentAlignment = Alignment.Center,
                        ) {
                            // pieClicked may be null; it is passed through unchanged.
                            StatsPieChart(chart.slices, Modifier.fillMaxSize(), pieClicked)
                            // Formatting uses the default locale with two decimals, so 42.5 gives "42.50%",
                            // and a locale with a comma separator gives "42,50%".
                            val percentLabel = "${String.format("%.2f", chart.percentage)}%"
                            // recordCount is passed as the only format argument of stats_pie_chart_records.
                            val recordsLabel = stringResource(R.string.stats_pie_chart_records, chart.recordCount)
                            // The same chart name labels the pie and selects the item list drawn below it.
                            PieCenterLabel(chartName, percentLabel, recordsLabel)
                        }
                        // The list is drawn after the chart box and column contents, so it follows the
                        // chart in the column.
                        EmotionIndicators(chartName, stats.items)
                    }
                }
                return
            }
            // else (kind 11) — triggers-vs chart section.
            else -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as a0_2
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val chart = firstArg as InnerChartValue
                val stats = secondArg as TriggerStatsState
                val pieClicked = thirdArg as ((Any?) -> Unit)?
                val chartName = chart.name
                val composerImpl = composer as a0_2
                composer.compose {
                    Column {
                        // Same layout as kind 10; only the section string, the stats type and the list
                        // call differ.
                        val sectionTitle = stringResource(R.string.stats_moods_vs, stringResource(R.string.stats_triggers_section))
                        val sectionStyle = LocalAppTypography.current.sectionTitle
                        a4_2.b(
                            sectionTitle,
                            null,
                            AppColors.textPrimary,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            sectionStyle,
                            composerImpl,
                            384,
                            0,
                            65530,
                        )
                        Box(
                            Modifier.fillMaxWidth().padding(32.dp).aspectRatio(1.0f, false).paint(painterResource(R.drawable.bg_chart)),
                            contentAlignment = Alignment.Center,
                        ) {
                            StatsPieChart(chart.slices, Modifier.fillMaxSize(), pieClicked)
                            val percentLabel = "${String.format("%.2f", chart.percentage)}%"
                            val recordsLabel = stringResource(R.string.stats_pie_chart_records, chart.recordCount)
                            PieCenterLabel(chartName, percentLabel, recordsLabel)
                        }
                        // Triggers use TriggerIndicators where emotions use EmotionIndicators; both get the chart name and
                        // the stats items.
                        TriggerIndicators(chartName, stats.items)
                    }
                }
                return
            }
        }
    }

    // kind 1..11 — composable UI blocks.
    override fun invoke(scope: Any?, state: Any?): Any? {
        // state must be a Number here; any other type fails the cast before rendering.
        renderContent(scope as j_2, (state as Number).toInt())
        // Rendering kinds always return this value.
        return Unit
    }


    /**
     * This constructor fixes kind to 2 and maps its parameters out of order: body becomes
     * secondArg, icon thirdArg and title firstArg, which is where the kind 2 branch reads them.
     */
    constructor(
        body: Function3<*, *, *, *>?,
        icon: Painter?,
        title: String?,
    ) : super(2) {
        this.kind = 2
        this.secondArg = body
        this.thirdArg = icon
        this.firstArg = title
    }
}
