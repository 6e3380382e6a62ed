/*
 * Each instance runs one of several behaviours, picked by an integer kind, over three untyped
 * captured arguments. Kind 0 turns a WebViewState into a map of values to save. The other kinds
 * draw UI: chips, a name field, a scaffold around a web page, and pie-chart statistics sections.
 * invoke is the only entry point; for non-zero kinds it casts its two arguments to a Composer and
 * a change mask and hands them to renderContent, whose when picks the branch. Layout branches
 * build column, box and row nodes by hand in one fixed order, then close groups and nodes in
 * reverse, so an unbalanced start or end breaks the composer's slot table.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package b6

import android.content.Context
import android.os.Bundle
import android.webkit.WebView
import app.telnozo.seltaria.R
import foundation.PainterResources
import app.ui.editor.keyboardActionsOnDone
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import app.compose.field.NameFields
import app.compose.field.WebPageTopBar
import app.models.Gender
import app.models.ConditionKind
import app.models.EmotionalTrend
import app.models.Favorite
import app.models.GoalOption
import app.models.Trigger
import app.support.ComposeOutlines
import app.seltaria.core.TextStateSetter
import app.seltaria.core.OnboardingAction
import androidx.compose.ui.Alignment
import app.seltaria.stats.EmotionStatsState
import app.seltaria.stats.InnerChartValue
import app.seltaria.stats.TriggerStatsState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusManager
import app.support.ComposeLambda
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import app.theme.AppTypography
import app.theme.LocalAppTypography
import app.theme.AppColors
import androidx.compose.runtime.Applier
import app.compose.compiled.CompiledScaffold
import app.compose.compiled.CompiledText
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.accompanist.web.WebViewState
import kotlin.jvm.internal.Ref
import androidx.compose.ui.layout.ContentScale
import app.compose.compiled.LayoutPolicies
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import components.Components
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.draw.paint
import androidx.compose.ui.focus.focusRequester

// Two-argument lambda whose behaviour is picked by [kind]: kind 0 saves a web view
// state into a map, every other kind emits composable content.
class ScreenContentLambda : Lambda<Any?>, (Any?, Any?) -> Any? {
    /**
     * Fixed at construction; it picks the branch in both invoke and renderContent, and any value
     * other than 0 to 10 reaches the else branch of renderContent.
     */
    val kind: Int
    /**
     * The three arguments change type with kind: for example a map key string for kind 0, the
     * title for kind 2, a Gender for kind 3, a FocusRequester for kind 4, and an InnerChartValue
     * for kinds 10 and 11. Each branch casts them on every run.
     */
    val firstArg: Any?
    val secondArg: Any?
    val thirdArg: Any?

    constructor(
        firstArg: Any?,
        secondArg: Any?,
        thirdArg: Any?,
        kind: Int,
    ) : super(2) {
        // Each field is assigned once here; the arity 2 passed to Lambda matches the two
        // parameters of invoke.
        this.kind = kind
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }

    /**
     * Called only from invoke with a non-zero kind. changed is the caller's change mask; every
     * branch first decides whether it may skip, then emits its content into composer.
     */
    fun renderContent(composer: Composer, changed: Int) {
        // These four values are shared across branches: boxAlignment centres the chart box in
        // kinds 10 and 11, and emptySlot is the sentinel that kinds 3 and 4 compare remembered
        // values against.
        val boxAlignment = Alignment.Center
        val emptySlot = Composer.Companion.Empty
        val columnAlignment = Alignment.Start
        val baseModifier = Modifier
        when (kind) {
            // kind 1 — passes the captured arguments on to an inner content lambda.
            1 -> {
                // Skip when nothing changed and the composer allows skipping.
                if ((changed and 0xb) == 2) {
                    // Worked masks: changed 2 gives 2 and 0xb = 2, and changed 6 also gives 2, so
                    // both may skip; changed 4 gives 0 and changed 3 gives 3, so the branch
                    // renders. Even at 2, rendering goes on when the composer is not skipping.
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                (firstArg as (Any?, Any?, Any?, Any?) -> Any?).invoke(secondArg as RowScope, thirdArg, composer, 0)
                // Kind 1 adds no groups or nodes of its own; the inner lambda gets secondArg cast
                // to RowScope, thirdArg, the composer and a zero mask.
                return
            }
            // kind 2 — column with an optional icon and centered title, then a row holding the body slot.
            2 -> {
                if ((changed and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // The 20 dp spacing goes between the column's two children, the title box and the
                // body row.
                val verticalArrangement = Arrangement.spacedBy(20.dp)
                // The casts match the secondary constructor, which stores body in secondArg, icon
                // in thirdArg and title in firstArg.
                val body = secondArg as (Any?, Any?, Any?) -> Any?
                val icon = thirdArg as Painter?
                val title = firstArg as String?
                val columnPolicy = ComposeOutlines.startColumn(composer, -483455358, verticalArrangement, columnAlignment, composer, -1323940314)
                // The key hash and locals are read after the column's groups are started and
                // before its node is opened, so they describe the column's own position.
                val columnHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                // The same node constructor and setters serve all three nodes this branch builds:
                // the column, the box and the row.
                val nodeConstructor = uinode.NodeCompanion.Constructor
                val columnContent = app.compose.compiled.LayoutNodes.materializer(baseModifier)
                // Nodes are emitted only when the applier is an Applier; otherwise the branch ends
                // by throwing, and the same test guards the box and the row below.
                val hasApplier = composer.applier is Applier<*>
                if (!hasApplier) {
                    util.ComposeUtils.invalidApplier()
                    throw NullPointerException()
                }
                // On first composition inserting is true and a new node is created; on
                // recomposition the existing node at this slot is reused, so its children keep
                // their state.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = uinode.NodeCompanion.SetMeasurePolicy
                // Measure policy and locals are written through Updater.set on every composition;
                // the key hash below is the only property with its own guard.
                updater.Updater.set(composer, columnPolicy, setMeasurePolicy)
                val setLocals = uinode.NodeCompanion.SetResolvedCompositionLocals
                updater.Updater.set(composer, columnLocals, setLocals)
                val setHash = uinode.NodeCompanion.SetCompositeKeyHash
                // The hash is written only when inserting or when rememberedValue() differs, so an
                // unchanged hash is not written again.
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    io.ktor.client.plugins.LayoutOutlines.setKeyHash(columnHash, composer, columnHash, setHash)
                }
                // After startContent, children emitted until the matching close go inside the
                // column.
                ComposeOutlines.startContent(composer, columnContent, composer, 0, 2058660585)
                // The box spans the full width and its height comes from its content, mostly the
                // optional icon.
                val boxModifier = baseModifier.fillMaxWidth()
                // The keys 733328855 and -1323940314 open two nested groups; the box's closing at
                // the endGroups call must match them in reverse order.
                composer.startReplaceableGroup(733328855)
                // Content aligns top-start by default; the title overrides this with its own
                // alignment below.
                val boxPolicy = LayoutPolicies.box(Alignment.TopStart, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val boxHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxContent = app.compose.compiled.LayoutNodes.materializer(boxModifier)
                if (!hasApplier) {
                    util.ComposeUtils.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                updater.Updater.set(composer, boxPolicy, setMeasurePolicy)
                updater.Updater.set(composer, boxLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != boxHash) {
                    io.ktor.client.plugins.LayoutOutlines.setKeyHash(boxHash, composer, boxHash, setHash)
                }
                ComposeOutlines.startContent(composer, boxContent, composer, 0, 2058660585)
                // boxScope gives access to aligned, which positions the title inside this box.
                val boxScope = Scopes.box()
                // The icon sits in its own replaceable group, so the group is present whether or
                // not icon is null and the slot layout stays the same between compositions.
                composer.startReplaceableGroup(1672302826)
                // With a null icon nothing is drawn, and the box's height then comes from the
                // title alone.
                if (icon != null) {
                    // The image is scaled with ContentScale.Fit, so it keeps its aspect ratio
                    // inside the box.
                    app.compose.compiled.CompiledImage.image(icon, "", null, null, ContentScale.Companion.Fit, 0.0f, null, composer, 24632, 108)
                }
                composer.endReplaceableGroup()
                // The title style is read from LocalAppTypography at this point in the tree, so a
                // provider above this lambda can change it.
                val titleStyle = (composer.consume(LocalAppTypography) as AppTypography).title
                val titleColor = AppColors.textPrimary
                // BiasAlignment(0, -0.5) centres the title across and puts it a quarter of the
                // free height from the top: in a box with 100 px of spare height its top sits at
                // 25 px.
                CompiledText.text(
                    title,
                    boxScope.aligned(baseModifier, BiasAlignment(0.0f, -0.5f)),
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
                    composer,
                    384,
                    0,
                    65528,
                )
                // This endGroups call sits between the box content and the row, with flags
                // different from the row's closing call.
                io.ktor.client.plugins.LayoutOutlines.endGroups(composer, false, true, false, false)
                // The row spans the full width, spaces children 8 dp apart and centres them
                // vertically.
                val rowArrangement = Arrangement.spacedBy(8.dp)
                val rowModifier = baseModifier.fillMaxWidth()
                composer.startReplaceableGroup(1098475987)
                val rowPolicy = LayoutPolicies.row(rowArrangement, Alignment.CenterVertically, composer)
                composer.startReplaceableGroup(-1323940314)
                val rowHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowContent = app.compose.compiled.LayoutNodes.materializer(rowModifier)
                if (!hasApplier) {
                    util.ComposeUtils.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                updater.Updater.set(composer, rowPolicy, setMeasurePolicy)
                updater.Updater.set(composer, rowLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    io.ktor.client.plugins.LayoutOutlines.setKeyHash(rowHash, composer, rowHash, setHash)
                }
                ComposeOutlines.startContent(composer, rowContent, composer, 0, 2058660585)
                // The body gets the row scope, the composer and the mask 6, and its children
                // become the row's children.
                body.invoke(Scopes.row(), composer, 6)
                // The row's group, node and remaining groups close first, then the two replaceable
                // groups opened by startColumn; this mirrors the order in which they were opened.
                composer.endReplaceableGroup()
                composer.endNode()
                io.ktor.client.plugins.LayoutOutlines.endGroups(composer, false, false, false, true)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                return
            }
            // kind 3 — selectable option chip.
            3 -> {
                if ((changed and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // The label is option.name as stored, with no string resource lookup, unlike kind
                // 5.
                val option = firstArg as Gender
                val label = option.name
                // secondArg must be a MutableState holding a Gender or null; a null value leaves
                // every chip unchecked.
                val selection: State<Any?> = secondArg as MutableState<Any?>
                // Selection uses identity, so an equal but distinct Gender instance is
                // shown unchecked.
                val checked = (selection.value as Gender?) === option
                // The remembered click action lives in its own group, so its slot stays at a fixed
                // position.
                composer.startReplaceableGroup(-742652355)
                // Both changed calls run, since the or is not short-circuited, so the composer
                // records both keys on every pass.
                val keysChanged = composer.changed(option) or composer.changed(selection)
                val onSelected = thirdArg as (Any?) -> Any?
                val invalid = keysChanged or composer.changedInstance(onSelected)
                // The action is rebuilt only on first composition, when emptySlot is found, or
                // when option, selection or the onSelected instance changes; otherwise the same
                // instance is reused and the chip gets a stable onClick.
                var remembered = composer.rememberedValue()
                if (invalid || remembered === emptySlot) {
                    remembered = OnboardingAction(option, onSelected, selection, 7)
                    composer.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Any?
                composer.endReplaceableGroup()
                // checked is recomputed from the selection on every composition, while onClick is
                // the remembered instance.
                ChipCalls.checkableChip(384, 1, composer, null, label, onClick, true, checked)
                return
            }
            // kind 4 — free-text user name field.
            4 -> {
                if ((changed and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // The hint comes from a string resource read through the composer, so it follows
                // the current configuration.
                val hint = Components.stringResource(R.string.onboarding_user_name_name_hint, composer)
                val nameState = secondArg as MutableState<Any?>
                // A null value passes on to nameField unchanged.
                val name = nameState.value as String?
                val modifier = baseModifier.fillMaxWidth().focusRequester(firstArg as FocusRequester)
                // Keyboard actions wrap the captured FocusManager from thirdArg; firstArg becomes the
                // modifier's FocusRequester.
                val keyboardActions = keyboardActionsOnDone(components.ClearFocusAction(23, thirdArg as FocusManager), 62)
                // The setter is remembered with nameState as its only key, so a new MutableState
                // gives a new setter and a new value in the same state does not.
                composer.startReplaceableGroup(1326801309)
                val stateChanged = composer.changed(nameState)
                var remembered = composer.rememberedValue()
                if (stateChanged || remembered === emptySlot) {
                    remembered = TextStateSetter(nameState, 6)
                    composer.updateRememberedValue(remembered)
                }
                val updateName = remembered as (Any?) -> Any?
                composer.endReplaceableGroup()
                // The field gets the current text, the remembered setter, the hint, a full-width
                // modifier bound to the FocusRequester, and the done action.
                NameFields.nameField(name, updateName, hint, modifier, keyboardActions, null, composer, 0, 32)
                return
            }
            // kind 5 — selectable goal-option chip.
            5 -> {
                if ((changed and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val option = firstArg as GoalOption
                // Unlike kind 3, the label is a localized string resource taken from the option.
                val label = Components.stringResource(option.labelRes, composer)
                val selectedGoals = secondArg as SnapshotStateList<Any?>
                // contains compares with equals, not identity as kinds 3 and 9 do, so an equal
                // GoalOption counts as selected.
                val checked = selectedGoals.contains(option)
                // The toggle action is built on each composition and is not remembered; thirdArg
                // may be null because it is cast to a nullable Context.
                ChipCalls.checkableChip(384, 1, composer, null, label, utils.goalToggle(selectedGoals, option, thirdArg as Context?, 0), true, checked)
                return
            }
            // kind 6 — hands a click action built from the captured scope and state to components.Components.removeFavoriteButton.
            6 -> {
                if ((changed and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // A new OnboardingAction action is built on every composition; all three captured arguments
                // may be null.
                components.Components.removeFavoriteButton(OnboardingAction(firstArg as CoroutineScope?, secondArg as Favorite?, thirdArg as MutableState<Any?>?, 11), composer, 0)
                return
            }
            // kind 7 — single trigger row.
            7 -> {
                if ((changed and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // The label is trigger.name as stored; this branch reads no selection state.
                val trigger = firstArg as Trigger
                // Like kind 6, this builds a new OnboardingAction on every composition, here from
                // the scope in secondArg, the trigger and the state in thirdArg.
                ChipCalls.triggerChip(
                    48,
                    12,
                    composer,
                    null,
                    trigger.name,
                    OnboardingAction(secondArg as CoroutineScope?, trigger, thirdArg as MutableState<Any?>?, 12),
                    true,
                    false,
                )
                return
            }
            // kind 8 — CompiledScaffold with a title slot and an action slot.
            8 -> {
                if ((changed and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // Only two slots are filled: a top bar built from the title in firstArg and the
                // optional function in secondArg, and a content lambda that gets the WebViewState
                // in thirdArg. Each is wrapped with its own constant key.
                CompiledScaffold.scaffold(
                    null,
                    util.ComposeUtils.composableLambda(composer, 2078224624, WebPageTopBar(firstArg as String?, secondArg as (() -> Any?)?)),
                    null,
                    null,
                    null,
                    0,
                    0L,
                    0L,
                    null,
                    util.ComposeUtils.composableLambda(composer, -1561868741, ComposeLambda(10, thirdArg as WebViewState?)),
                    composer,
                    805306416,
                    509,
                )
                return
            }
            // kind 9 — emotional-trend selectable card.
            9 -> {
                if ((changed and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // A trend's title comes from its condition, not from the trend itself.
                val trend = firstArg as EmotionalTrend
                val title = trend.condition.title
                val selection: State<Any?> = secondArg as MutableState<Any?>
                // The card is shown selected only when the selection holds the very same
                // ConditionKind instance as trend.condition (===); thirdArg may be a null
                // ObjectRef.
                ChipCalls.selectableChip(
                    title,
                    (selection.value as ConditionKind?) === trend.condition,
                    true,
                    OnboardingAction(trend, thirdArg as Ref.ObjectRef<Any?>?, selection, 15),
                    composer,
                    384,
                    0,
                )
                return
            }
            // kind 10 — emotions-vs chart section.
            10 -> {
                if ((changed and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // thirdArg is a nullable click handler that goes straight to the pie chart.
                val chart = firstArg as InnerChartValue
                val stats = secondArg as EmotionStatsState
                val pieClicked = thirdArg as ((Any?) -> Any?)?
                composer.startReplaceableGroup(-483455358)
                // Children are stacked from the top, with no spacing: the section title, then the
                // chart box, then the indicators.
                val columnPolicy = LayoutPolicies.column(Arrangement.Top, columnAlignment, composer)
                composer.startReplaceableGroup(-1323940314)
                val columnHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val nodeConstructor = uinode.NodeCompanion.Constructor
                val columnContent = app.compose.compiled.LayoutNodes.materializer(baseModifier)
                val hasApplier = composer.applier is Applier<*>
                if (!hasApplier) {
                    util.ComposeUtils.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = uinode.NodeCompanion.SetMeasurePolicy
                updater.Updater.set(composer, columnPolicy, setMeasurePolicy)
                val setLocals = uinode.NodeCompanion.SetResolvedCompositionLocals
                updater.Updater.set(composer, columnLocals, setLocals)
                val setHash = uinode.NodeCompanion.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    io.ktor.client.plugins.LayoutOutlines.setKeyHash(columnHash, composer, columnHash, setHash)
                }
                ComposeOutlines.startContent(composer, columnContent, composer, 0, 2058660585)
                // The emotions section string is looked up first and passed as the only format
                // argument of stats_moods_vs.
                val sectionTitle =
                    Components.stringResource(
                        R.string.stats_moods_vs,
                        arrayOf<Any?>(Components.stringResource(R.string.stats_emotions_section, composer)),
                        composer,
                    )
                val sectionStyle = (composer.consume(LocalAppTypography) as AppTypography).sectionTitle
                CompiledText.text(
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
                    composer,
                    384,
                    0,
                    65530,
                )
                // Order matters: width first, then 32 dp padding, then a 1:1 ratio, then the
                // background. On a 360 dp wide screen the square is 296 dp on each side, and
                // bg_chart is painted only inside it.
                val chartModifier = baseModifier.fillMaxWidth().padding(32.dp).aspectRatio(1.0f, false).paint(PainterResources.painterResource(R.drawable.bg_chart, composer))
                // The box centres its content with boxAlignment, so the center label sits over the
                // middle of the pie.
                val boxPolicy = layoutgroups.LayoutGroups.startBox(composer, 733328855, boxAlignment, false, composer, -1323940314)
                val boxHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxContent = app.compose.compiled.LayoutNodes.materializer(chartModifier)
                if (!hasApplier) {
                    util.ComposeUtils.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                updater.Updater.set(composer, boxPolicy, setMeasurePolicy)
                updater.Updater.set(composer, boxLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != boxHash) {
                    io.ktor.client.plugins.LayoutOutlines.setKeyHash(boxHash, composer, boxHash, setHash)
                }
                ComposeOutlines.startContent(composer, boxContent, composer, 0, 2058660585)
                // The pie fills the square box and draws over the bg_chart background.
                components.StatsCharts.pie(chart.pieData, baseModifier.fillMaxSize(), pieClicked, composer, 56, 0)
                // The percent has exactly two decimals, so 42.5 gives "42.50%"; String.format uses
                // the default locale, so the decimal separator follows the device.
                val percentLabel = "${String.format("%.2f", chart.percent)}%"
                // chart.records is passed as the only format argument of stats_pie_chart_records.
                val recordsLabel = Components.stringResource(R.string.stats_pie_chart_records, arrayOf<Any?>(chart.records), composer)
                val chartName = chart.moodName
                // The mood name, percent and records text are shown together in the center of the
                // pie.
                components.StatsCharts.centerLabel(chartName, percentLabel, recordsLabel, composer, 0)
                // This closes the chart box: its content group, its node, then the two groups
                // opened by startBox.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                // The indicators are emitted after the box is closed and before the column is, so
                // they appear below the chart as the column's last child.
                components.StatsCharts.emotionIndicators(chartName, stats.emotionsIndicators, composer, 64)
                // This closes the column's content group, its node and its two outer groups, in
                // reverse of their opening.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                return
            }
            // else (kind 11) — triggers-vs chart section.
            else -> {
                // Any kind outside 1 to 10 runs this branch; its steps are the same as kind 10
                // except for the section string, the stats type and the indicator call.
                if ((changed and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val chart = firstArg as InnerChartValue
                // secondArg must be a TriggerStatsState here, where kind 10 expects an
                // EmotionStatsState.
                val stats = secondArg as TriggerStatsState
                val pieClicked = thirdArg as ((Any?) -> Any?)?
                composer.startReplaceableGroup(-483455358)
                val columnPolicy = LayoutPolicies.column(Arrangement.Top, columnAlignment, composer)
                composer.startReplaceableGroup(-1323940314)
                val columnHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val nodeConstructor = uinode.NodeCompanion.Constructor
                val columnContent = app.compose.compiled.LayoutNodes.materializer(baseModifier)
                val hasApplier = composer.applier is Applier<*>
                if (!hasApplier) {
                    util.ComposeUtils.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = uinode.NodeCompanion.SetMeasurePolicy
                updater.Updater.set(composer, columnPolicy, setMeasurePolicy)
                val setLocals = uinode.NodeCompanion.SetResolvedCompositionLocals
                updater.Updater.set(composer, columnLocals, setLocals)
                val setHash = uinode.NodeCompanion.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    io.ktor.client.plugins.LayoutOutlines.setKeyHash(columnHash, composer, columnHash, setHash)
                }
                ComposeOutlines.startContent(composer, columnContent, composer, 0, 2058660585)
                // The triggers section string takes the place of the emotions section string as
                // the format argument.
                val sectionTitle =
                    Components.stringResource(
                        R.string.stats_moods_vs,
                        arrayOf<Any?>(Components.stringResource(R.string.stats_triggers_section, composer)),
                        composer,
                    )
                val sectionStyle = (composer.consume(LocalAppTypography) as AppTypography).sectionTitle
                CompiledText.text(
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
                    composer,
                    384,
                    0,
                    65530,
                )
                // The same modifier chain as kind 10, with 32 dp padding around a square that
                // shows the bg_chart background.
                val chartModifier = baseModifier.fillMaxWidth().padding(32.dp).aspectRatio(1.0f, false).paint(PainterResources.painterResource(R.drawable.bg_chart, composer))
                val boxPolicy = layoutgroups.LayoutGroups.startBox(composer, 733328855, boxAlignment, false, composer, -1323940314)
                val boxHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxContent = app.compose.compiled.LayoutNodes.materializer(chartModifier)
                if (!hasApplier) {
                    util.ComposeUtils.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                updater.Updater.set(composer, boxPolicy, setMeasurePolicy)
                updater.Updater.set(composer, boxLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != boxHash) {
                    io.ktor.client.plugins.LayoutOutlines.setKeyHash(boxHash, composer, boxHash, setHash)
                }
                ComposeOutlines.startContent(composer, boxContent, composer, 0, 2058660585)
                // The pie drawing, percent text and records text match kind 10 exactly.
                components.StatsCharts.pie(chart.pieData, baseModifier.fillMaxSize(), pieClicked, composer, 56, 0)
                val percentLabel = "${String.format("%.2f", chart.percent)}%"
                val recordsLabel = Components.stringResource(R.string.stats_pie_chart_records, arrayOf<Any?>(chart.records), composer)
                val chartName = chart.moodName
                components.StatsCharts.centerLabel(chartName, percentLabel, recordsLabel, composer, 0)
                // This closes the chart box before the trigger indicators are added under it in
                // the column.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                // Triggers get the trigger list where emotions get the emotion list; both get the chart name and
                // the stats items.
                components.StatsCharts.triggerIndicators(chartName, stats.triggersIndicators, composer, 64)
                // This closes the column's content group, its node and its two outer groups.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                return
            }
        }
    }

    // kind 0 — saver: stores two state values and the web view's saved bundle in a map.
    override fun invoke(scope: Any?, state: Any?): Any? =
        when (kind) {
            // Kind 0 ignores scope; state must be a WebViewState or the cast throws.
            0 -> {
                val savedState = state as WebViewState
                // A new Bundle is created and stored as is under the key in thirdArg.
                val webViewState = Bundle()
                // Keys come from the captured arguments cast to String and may be null. If two
                // keys are equal, mapOf keeps the later pair, so the bundle entry overrides the
                // other two.
                mapOf(
                    *arrayOf(
                        kotlin.Pair(firstArg as String?, savedState.pageTitleState.value as String?),
                        kotlin.Pair(secondArg as String?, savedState.lastLoadedUrlState.value as String?),
                        kotlin.Pair(thirdArg as String?, webViewState),
                    ),
                )
            }
            // kind 1..11 — composable UI blocks.
            else -> {
                // scope must be a Composer and state a Number; its int value becomes the change
                // mask for renderContent.
                renderContent(scope as Composer, (state as Number).toInt())
                // Composable kinds always give back Unit, whatever they emitted.
                Unit
            }
        }

    /**
     * This constructor always makes a kind 2 instance. It spreads its arguments over the fields so
     * that renderContent's kind 2 casts line up: title goes in firstArg, body in secondArg, icon
     * in thirdArg.
     */
    constructor(
        body: ((Any?, Any?, Any?) -> Any?)?,
        icon: Painter?,
        title: String?,
    ) : super(2) {
        this.kind = 2
        this.secondArg = body
        this.thirdArg = icon
        this.firstArg = title
    }
}
