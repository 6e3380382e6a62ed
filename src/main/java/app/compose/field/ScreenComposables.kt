/*
 * Packs thirty small pieces of screen code into one two-argument function object. The integer
 * index given at construction picks what the object does. Four indices filter a list by a search
 * query, and the rest emit Compose UI through the Composer they receive, from single icons, images
 * and texts to a gradient box and a popup column. invoke casts its two arguments to suit the index
 * and forwards them to filterItems or renderContent, and the companion keeps one shared instance
 * per index. The two layout branches open and close composer groups and a layout node by hand, so
 * their start and end calls must stay paired.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.compose.field

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.draw.clip
import android.graphics.PorterDuff
import androidx.compose.ui.unit.dp
import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import app.compose.compiled.CompiledText
import app.compose.compiled.CompiledTopBar
import app.compose.compiled.CompiledIcon
import animation.LottieAnimations
import app.telnozo.seltaria.R
import app.compose.compiled.CompiledRows
import components.TextHelpers
import gradient.GradientViews
import graphics.BlendFilters
import graphics.ColorValue
import graphics.TintFilter
import kotlin.jvm.internal.Lambda
import layoutgroups.LayoutGroups
import app.models.Emotion
import app.models.Trigger
import navigation.NavigationButtons
import uinode.NodeCompanion
import placeholder.PlaceholderContent
import resources.PainterResources
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Applier
import scaling.ScaleModes
import app.theme.AppShapes
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.GradientColors
import app.theme.ThemeLocals
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import updater.Updater
import util.ComposeUtils
import app.compose.compiled.LayoutPolicies
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.graphics.toArgb

/**
 * screenIndex is not checked against any range. In renderContent an index with no branch of its
 * own falls to the tip text at the end of the when, and in filterItems it falls to the category
 * filter.
 */
class ScreenComposables(@JvmField val screenIndex: Int) : Lambda<Any>(2),
    Function2<Any?, Any?, Any> {
    /**
     * The index chooses the signature. 17, 18, 21 and 22 expect a String query and a List, and
     * every other index expects a Composer and a changed mask. Arguments of the wrong type
     * throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any = when (screenIndex) {
        // The List cast does not check its elements, so an element of the wrong type only fails
        // later, inside the filter lambda, when that element is reached.
        17, 18, 21, 22 -> filterItems(p1 as String, p2 as List<Any?>)
        else -> renderContent(p1 as Composer, (p2 as Number).toInt())
    }

    /**
     * Always builds a new ArrayList and leaves the input untouched. Matching uses a
     * case-insensitive substring test, so the query "mo" keeps an item whose field is "Mood". A
     * null element, or an element of the other model type, throws when it is cast.
     */
    fun filterItems(query: String, items: List<Any?>): ArrayList<Any?> =
        when (screenIndex) {
            // Indices 17 and 21 match against the Trigger title.
            17, 21 -> items.filterTo(ArrayList()) { (it as Trigger).title.contains(query, ignoreCase = true) }
            // Index 18 and the else branch run the same Emotion category test. The else branch is
            // the one that serves index 22.
            18 -> items.filterTo(ArrayList()) { (it as Emotion).category.contains(query, ignoreCase = true) }
            else -> items.filterTo(ArrayList()) { (it as Emotion).category.contains(query, ignoreCase = true) }
        }

    /**
     * Must run inside a composition, because every branch reads from or writes to the composer it
     * is given.
     */
    fun renderContent(composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: jump over this group
        if ((changed and 0xb) == 2) {
            // When the mask does not match, for example changed = 3 (3 and 0xb = 3), the content
            // is recomposed even if the composer could skip it.
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // Each index 0 to 28 that renders has its own branch. Index 29, and any other index,
        // renders the widget tip text.
        when (screenIndex) {
            // Indices 0 and 1 load the same back drawable and differ only in the
            // IconButtonContents object they pass.
            0 -> NavigationButtons.iconButton(
                PainterResources.load(R.drawable.ic_back, composer),
                IconButtonContents.back,
                composer,
                56
            )

            1 -> NavigationButtons.iconButton(
                PainterResources.load(R.drawable.ic_back, composer),
                IconButtonContents.backAlt,
                composer,
                56
            )

            // Indices 2 and 3 produce identical output: a close icon with 8 dp horizontal padding
            // and the content color.
            2, 3 -> CompiledIcon.icon(
                PainterResources.load(R.drawable.ic_close, composer),
                "Close",
                Modifier.padding(horizontal = 8.dp),
                AppColors.content,
                composer,
                3512,
                0
            )

            // Passes no modifier and a zero color value, so the callee decides sizing and tint.
            // Index 5 has the same shape and differs only in its drawable and description.
            4 -> CompiledIcon.icon(
                PainterResources.load(R.drawable.ic_arrow_left, composer),
                "Previous",
                null,
                0L,
                composer,
                56,
                12
            )

            5 -> CompiledIcon.icon(
                PainterResources.load(R.drawable.ic_arrow_right, composer),
                "Next",
                null,
                0L,
                composer,
                56,
                12
            )

            6 -> {
                // companion is just the empty Modifier, which is then sized to 24 dp and tinted
                // with the highlight color.
                val companion = Modifier
                CompiledIcon.icon(
                    PainterResources.load(R.drawable.ic_arrow_right, composer),
                    "Icon",
                    companion.size(24.dp),
                    AppColors.highlight,
                    composer,
                    3512,
                    0
                )
            }

            7 -> CompiledText.text(
                "",
                null,
                0L,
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
                null,
                composer,
                6,
                0,
                131070
            )

            // Hands the shared placeholder block to the top bar with a zero height modifier and no
            // other optional content.
            8 -> CompiledTopBar.topAppBar(
                PlaceholderContent.block,
                Modifier.height(0.dp),
                null,
                null,
                null,
                null,
                composer,
                54,
                124
            )

            // The perk label is resolved inside this composition while the arguments are
            // evaluated, so it is read before perkItem starts. Indices 10 and 11 differ only in
            // their string resource.
            9 -> TextHelpers.perkItem(
                0,
                composer,
                TextHelpers.localizedString(R.string.premium_perk_cancel_anytime, composer)
            )

            10 -> TextHelpers.perkItem(
                0,
                composer,
                TextHelpers.localizedString(R.string.premium_perk_discover_mood, composer)
            )

            11 -> TextHelpers.perkItem(
                0,
                composer,
                TextHelpers.localizedString(R.string.premium_perk_get_insights, composer)
            )

            12 -> CompiledRows.divider(composer, 0)
            13 -> {
                // A horizontal bias of 0 centres the child. A vertical bias of -0.5 places it
                // halfway between the centre and the top edge.
                val alignment = BiasAlignment(0.0f, -0.5f)
                val modifier = Modifier.fillMaxSize()
                // startBox yields the measure policy used for the node below. The fillMaxSize
                // modifier reaches the node separately, through the materializer.
                val measurePolicy = LayoutGroups.startBox(composer, 733328855, alignment, false, composer, -1323940314)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val nodeFactory = NodeCompanion.Constructor
                val content = app.compose.compiled.LayoutNodes.materializer(modifier)
                // Emit the layout node, creating it on first composition
                if (composer.applier !is Applier) {
                    // The throw means control can never reach node emission, even if
                    // invalidApplier returns.
                    ComposeUtils.invalidApplier()
                    throw NullPointerException()
                }
                // On first composition (inserting) a fresh node is built from the factory. On
                // recomposition the existing node is taken back with useNode.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                // The measure policy and the composition locals are handed to the node on every
                // pass, not only at creation.
                Updater.set(composer, measurePolicy, NodeCompanion.SetMeasurePolicy)
                Updater.set(composer, localMap, NodeCompanion.SetResolvedCompositionLocals)
                val setKeyHash = NodeCompanion.SetCompositeKeyHash
                // The composite key hash is written only when the node is new or the remembered
                // value differs from the current hash.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    io.ktor.client.plugins.LayoutOutlines.setKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                }
                // Opens the content group in which the children below are emitted.
                LayoutGroups.startContent(composer, content, composer, 0, 2058660585)
                // Gradient order is the content color first, then the three gradient colors.
                // listOf keeps that order.
                val colors = arrayOf(
                    ColorValue(AppColors.content),
                    ColorValue(GradientColors.first),
                    ColorValue(GradientColors.second),
                    ColorValue(GradientColors.third)
                )
                // The only child of the box: an 80 dp animated gradient clipped to the app's
                // gradient shape.
                GradientViews.animatedGradient(
                    listOf(*colors),
                    Modifier.size(80.dp).clip(
                        AppShapes.gradientShape
                    ),
                    composer,
                    6,
                    0
                )
                // Closes the content group, then the node, then two enclosing groups. Adding or
                // removing a start call above needs a matching change here.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }

            // Index 14 emits nothing and returns Unit straight away.
            14 -> return
            15 -> {
                val painter = PainterResources.load(R.drawable.ic_settings, composer)
                val tint = AppColors.content
                // On API 29 (Q) and above the tint goes through BlendFilters. Below that it is a
                // SRC_IN PorterDuff filter built from the tint's ARGB value.
                val filter: ColorFilter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) BlendFilters.instance.create(tint, 5)
                else PorterDuffColorFilter(
                    tint.toArgb(),
                    PorterDuff.Mode.SRC_IN
                )
                // The platform filter is wrapped in TintFilter before it reaches the image.
                // Modifier, alignment and scaling are left null.
                app.compose.compiled.CompiledImage.image(
                    painter,
                    "Settings",
                    null,
                    null,
                    null,
                    0.0f,
                    TintFilter(filter),
                    composer,
                    1572920,
                    60
                )
            }

            16 -> {
                // One value drives both the horizontal padding and the vertical gap between the
                // column's children, so both are 24 dp.
                val spacing = 24f
                val modifier = Modifier.padding(horizontal = spacing.dp)
                val arrangement = Arrangement.spacedBy(spacing.dp)
                // This group, the one opened just below, the reusable node and the content group
                // are all closed by the endGroups call at the end of the branch. It takes the same false,
                // true, false, false sequence as the end calls in case 13, so those flags must
                // follow any change to what is opened here.
                composer.startReplaceableGroup(-483455358)
                // The column arranges its children with the shared spacing and aligns them to the
                // start edge.
                val measurePolicy = LayoutPolicies.column(arrangement, Alignment.Start, composer)
                composer.startReplaceableGroup(-1323940314)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val nodeFactory = NodeCompanion.Constructor
                val content = app.compose.compiled.LayoutNodes.materializer(modifier)
                // Emit the layout node, creating it on first composition
                if (composer.applier !is Applier) {
                    ComposeUtils.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater.set(composer, measurePolicy, NodeCompanion.SetMeasurePolicy)
                Updater.set(composer, localMap, NodeCompanion.SetResolvedCompositionLocals)
                val setKeyHash = NodeCompanion.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    io.ktor.client.plugins.LayoutOutlines.setKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                }
                LayoutGroups.startContent(composer, content, composer, 0, 2058660585)
                val title = TextHelpers.localizedString(R.string.tracking_date_popup_title, composer)
                // Reads the current typography from the composition local. The cast fails if that
                // local holds some other type.
                val titleStyle = (composer.consume(ThemeLocals.typography) as AppTypography).largeTitle
                // The title spans the full width so that TextAlign.Center centres it across the
                // popup.
                CompiledText.text(
                    title,
                    Modifier.fillMaxWidth(),
                    AppColors.heading,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    TextAlign.Center,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    titleStyle,
                    composer,
                    432,
                    0,
                    65016
                )
                // Both option rows use literal labels rather than string resources, and they pass
                // false for both boolean flags.
                CompiledRows.optionRow(null, "Tuesday 27, January 2023", false, false, null, null, composer, 48, 61)
                CompiledRows.optionRow(null, "Today", false, false, null, null, composer, 48, 61)
                // Closes, in one call, everything this branch opened.
                io.ktor.client.plugins.LayoutOutlines.endGroups(composer, false, true, false, false)
            }

            // Indices 19 and 25 show the same mood header at 220 dp high, with the header scale
            // mode.
            19, 25 -> app.compose.compiled.CompiledImage.image(
                PainterResources.load(
                    R.drawable.bg_onboarding_mood,
                    composer
                ), "Header Image",
                Modifier.height(220.dp),
                null, ScaleModes.header,
                0.0f, null, composer,
                25016, 104
            )

            // Indices 20 and 24 play the same raw Lottie gradient at 140 dp high.
            20, 24 -> LottieAnimations.rawAnimation(
                R.raw.lottie_light_emotion_radial_gradient,
                Modifier.height(140.dp),
                composer,
                48,
                0
            )

            // Passes no modifier, so the centred alignment applies only within the text's own
            // width.
            23 -> CompiledText.text(
                TextHelpers.localizedString(
                    R.string.onboarding_ready_moods_section_title,
                    composer
                ), null, AppColors.content, 0L, null, null, null, 0L, null, TextAlign.Center, 0L,
                0, false, 0, 0, null,
                (composer.consume(ThemeLocals.typography) as AppTypography).emphasis,
                composer, 384, 0, 65018
            )

            // Same layout as the popup title in index 16, but uses the title style and a different
            // string.
            26 -> CompiledText.text(
                TextHelpers.localizedString(
                    R.string.onboarding_user_name_name_title,
                    composer
                ),
                Modifier.fillMaxWidth(),
                AppColors.heading,
                0L,
                null,
                null,
                null,
                0L,
                null,
                TextAlign.Center,
                0L,
                0,
                false,
                0,
                0,
                null,
                (composer.consume(ThemeLocals.typography) as AppTypography).title,
                composer,
                432,
                0,
                65016
            )

            // Same header setup as indices 19 and 25, with the reminders drawable.
            27 -> app.compose.compiled.CompiledImage.image(
                PainterResources.load(
                    R.drawable.bg_onboarding_reminders,
                    composer
                ),
                "Header Image",
                Modifier.height(220.dp),
                null,
                ScaleModes.header,
                0.0f,
                null,
                composer,
                25016,
                104
            )

            // Uses the widget drawable and is taller than the other headers, at 300 dp instead of
            // 220 dp.
            28 -> app.compose.compiled.CompiledImage.image(
                PainterResources.load(
                    R.drawable.bg_onboarding_widget,
                    composer
                ),
                "Header Image",
                Modifier.height(300.dp),
                null,
                ScaleModes.header,
                0.0f,
                null,
                composer,
                25016,
                104
            )

            else -> CompiledText.text(
                TextHelpers.localizedString(
                    R.string.widgets_info_popup_tip_1,
                    composer
                ),
                Modifier.padding(horizontal = 40.dp),
                AppColors.content,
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
                (composer.consume(ThemeLocals.typography) as AppTypography).emphasis,
                composer,
                432,
                0,
                65528
            )
        }
    }

    /**
     * One shared, stateless instance per index from 0 to 29. Callers reuse these instead of
     * building new ones, and each name only selects the index.
     */
    companion object {
        @JvmField val backNavIcon = ScreenComposables(0)
        @JvmField val backNavIconAlt = ScreenComposables(1)
        @JvmField val closeIcon = ScreenComposables(2)
        @JvmField val closeIconAlt = ScreenComposables(3)
        @JvmField val previousIcon = ScreenComposables(4)
        @JvmField val nextIcon = ScreenComposables(5)
        @JvmField val arrowRightIcon = ScreenComposables(6)
        @JvmField val emptyText = ScreenComposables(7)
        @JvmField val blankContent = ScreenComposables(8)
        @JvmField val cancelAnytimePerk = ScreenComposables(9)
        @JvmField val discoverMoodPerk = ScreenComposables(10)
        @JvmField val insightsPerk = ScreenComposables(11)
        @JvmField val premiumPerkDivider = ScreenComposables(12)
        @JvmField val gradientBox = ScreenComposables(13)
        @JvmField val emptyPlaceholder = ScreenComposables(14)
        @JvmField val settingsIcon = ScreenComposables(15)
        @JvmField val trackingDatePopup = ScreenComposables(16)
        /**
         * Indices 17, 18, 21 and 22 expect a String and a List when invoked. Passing a Composer to
         * them throws ClassCastException.
         */
        @JvmField val filterByTitle = ScreenComposables(17)
        @JvmField val filterByCategory = ScreenComposables(18)
        @JvmField val headerImageMood = ScreenComposables(19)
        @JvmField val lottieGradient = ScreenComposables(20)
        @JvmField val filterByTitleAlt = ScreenComposables(21)
        @JvmField val filterByCategoryAlt = ScreenComposables(22)
        @JvmField val readyMoodsSection = ScreenComposables(23)
        @JvmField val lottieGradientAlt = ScreenComposables(24)
        @JvmField val headerImageMoodAlt = ScreenComposables(25)
        @JvmField val userNameSection = ScreenComposables(26)
        @JvmField val headerImageReminders = ScreenComposables(27)
        @JvmField val headerImageWidget = ScreenComposables(28)
        @JvmField val widgetsInfoTip = ScreenComposables(29)
    }
}
