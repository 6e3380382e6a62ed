/*
 * Packs several Compose drawing lambdas into one class. Each instance holds a branch index, a set
 * of changed flags captured at construction and four untyped slots. Callers invoke it as a
 * two-argument function with a Composer and a call-flags number, and invoke forwards both to
 * render. render casts the slots to the types the chosen branch needs. Index 0 drives a graphics
 * layer in a Box from a Transition with a 0-to-1 float animation. Index 2 lays out a titled card
 * of text lines in two nested columns, index 3 draws a styled text field, and indices 1, 4 and all
 * others hand the slots to other composables. Every drawing branch must close each group or node
 * it starts, in reverse order.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.support

import app.compose.compiled.CompiledText
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.compose.compiled.CompiledTextField
import app.compose.compiled.CompiledRows
import dates.DateActions
import java.time.LocalDate
import kotlin.jvm.internal.Lambda
import lambdas.ComposableBlock
import layouts.ValueChangeLambda
import messages.MessageActions
import androidx.compose.ui.Modifier
import uinode.NodeCompanion
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import screens.FieldDecorationLambda
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppColors
import app.theme.AppTheme
import app.theme.AppTypography
import app.compose.compiled.CompiledTextStyle
import updater.Updater
import widgets.Animations
import foundation.keyboardOptions
import util.ComposeUtils
import recompose.ChangedFlags
import app.compose.compiled.LayoutPolicies
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import app.compose.compiled.LayoutScopes
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.VectorConverter

/**
 * The Lambda base is given arity 2 by every constructor, matching the Function2 interface that
 * invoke implements.
 */
class ContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {

    /**
     * Always selects index 2, so first is the outer Modifier, second the title, third the list of
     * text lines and fourth the optional trailing content.
     */
    constructor(changed: Int, first: Modifier?, second: String?, third: List<*>?, fourth: Function3<Any?, Any?, Any?, Any?>?) : super(2) {
        this.index = 2
        this.changed = changed
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * The caller chooses the index, so the slot values must have the runtime types that branch of
     * render casts them to, or the cast there fails.
     */
    constructor(first: Any?, changed: Int, second: Any?, third: Any?, fourth: Any?, index: Int) : super(2) {
        this.index = index
        this.first = first
        this.changed = changed
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Shaped for the action branches: with index 4, first is cast to String, and with any index
     * outside 0 to 4, to LocalDate; third and fourth are the two callbacks.
     */
    constructor(first: Any?, second: String?, third: Function0<*>?, fourth: Function0<*>?, changed: Int, index: Int) : super(2) {
        this.index = index
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.changed = changed
    }

    /**
     * Always selects index 1. The arguments arrive as first, third, second, fourth, and render
     * hands them to the block in the order third, second, fourth.
     */
    constructor(first: ComposableBlock?, third: Any?, second: Any?, fourth: Any?, changed: Int) : super(2) {
        this.index = 1
        this.first = first
        this.third = third
        this.second = second
        this.fourth = fourth
        this.changed = changed
    }

    /**
     * callChanged carries the flags of this call, while changed holds the flags captured at construction.
     */
    fun render(composer: Composer, callChanged: Int) {
        // Sentinel that rememberedValue returns when nothing is stored yet; it is compared with
        // === to decide whether to build and store a new object.
        val empty = Composer.Empty
        val noChanges = 0
        val baseModifier = Modifier
        // Branches 0, 2 and 3 make their own skip decision; branches 1, 4 and the else arm make no
        // skip check here.
        when (index) {
            0 -> {
                // Composition goes ahead unless the bits of callChanged under mask 0xB equal 2
                // while the composer is skipping; only in that case does skipToGroupEnd keep the
                // earlier output.
                if ((callChanged and 0xB) != 2 || !composer.skipping) {
                    val transition = first as Transition<*>
                    val spec = TransitionSpecLambda(1, second as FiniteAnimationSpec<*>?)
                    val stateFlags = changed and 0xe
                    composer.startReplaceableGroup(-1338768149)
                    val converter = Float.VectorConverter
                    val shiftedFlags = stateFlags shl 3
                    // Only bits 1 to 3 of changed survive. stateFlags is at most 14, so
                    // shiftedFlags is at most 112 and shares no bits with 0xe000, 0x380 or 0x1c00,
                    // which leaves animationFlags equal to stateFlags. With changed = 6:
                    // stateFlags = 6, shiftedFlags = 48, animationFlags = 6, and the flags given
                    // to spec below are (6 shr 3) and 0x70 = 0.
                    val animationFlags = (shiftedFlags and 0xe000) or ((shiftedFlags and 0x380) or (stateFlags and 0xe) or (shiftedFlags and 0x1c00))
                    composer.startReplaceableGroup(-142660079)
                    val current = transition.currentState
                    composer.startReplaceableGroup(-438678252)

                    // Each end of the animation is 1 when that transition state equals third and 0
                    // otherwise. Moving from another state to third animates 0 to 1, moving away
                    // animates 1 to 0, and any other pair of states holds 0.
                    val initialValue = if (current == third) {
                        1f
                    } else {
                        0f
                    }

                    composer.endReplaceableGroup()
                    val boxedInitial: Float = initialValue
                    val target = transition.targetState
                    composer.startReplaceableGroup(-438678252)

                    val targetValue = if (target != third) {
                        0f
                    } else {
                        1f
                    }

                    composer.endReplaceableGroup()
                    // Builds the float animation with the spec that TransitionSpecLambda returns
                    // for the current segment; the resulting state object is handed to
                    // LayerBlockLambda below.
                    val animationState = Animations.createTransitionAnimation(
                        transition,
                        boxedInitial,
                        targetValue,
                        spec.invoke(transition.segment, composer, (animationFlags shr 3) and 0x70) as FiniteAnimationSpec<*>?,
                        converter,
                        "FloatAnimation",
                        composer
                    )
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(1157296644)
                    val stateChanged = composer.changed(animationState)

                    var block = composer.rememberedValue()

                    // The layer block is rebuilt only when the animation state object changed or
                    // nothing is remembered yet, so recompositions with the same state reuse one
                    // block.
                    if (stateChanged || block === empty) {
                        block = LayerBlockLambda(animationState, 0)
                        composer.updateRememberedValue(block)
                    }

                    composer.endReplaceableGroup()
                    // The remembered value must have the GraphicsLayerScope receiver type, or this
                    // cast fails.
                    val layerModifier = baseModifier.graphicsLayer(block as GraphicsLayerScope.() -> Unit)
                    val content = fourth as Function3<Any?, Any?, Any?, Any?>
                    composer.startReplaceableGroup(733328855)

                    // Box layout node holding the animated content
                    val measurePolicy = LayoutPolicies.box(
                        Alignment.TopStart,
                        false,
                        composer
                    )

                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val factory = NodeCompanion.Constructor
                    val materializer = app.compose.compiled.LayoutNodes.materializer(layerModifier)

                    // If the composer's applier is not an Applier, composition stops here:
                    // invalidApplier runs first, and a NullPointerException follows if it returns.
                    if (composer.applier !is Applier) {
                        ComposeUtils.invalidApplier()
                        throw NullPointerException()
                    }

                    composer.startReusableNode()

                    // While inserting, a new node is built from the factory; otherwise the node
                    // already at this position is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }

                    Updater.set(composer, measurePolicy, NodeCompanion.SetMeasurePolicy)
                    Updater.set(composer, locals, NodeCompanion.SetResolvedCompositionLocals)
                    val setKeyHash = NodeCompanion.SetCompositeKeyHash

                    // The key hash is written only when the node is new or the remembered value no
                    // longer matches, not on every recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        io.ktor.client.plugins.LayoutOutlines.setKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }

                    materializer.invoke(SkippableUpdater<Any?>(composer), composer, noChanges)
                    composer.startReplaceableGroup(2058660585)
                    // Content receives third, the state this instance is tied to, with flags
                    // (changed shr 9) and 0x70; for example, changed = 0x8000 gives 0x40.
                    content.invoke(third, composer, (changed shr 9) and 0x70)
                    composer.endReplaceableGroup()
                    // endNode closes the node. The two endReplaceableGroup calls that follow close the
                    // groups opened before the measure policy and the box.
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // ChangedFlags.update runs on changed first, and the lowest bit is set on its result.
            1 -> {
                (first as ComposableBlock).call(
                    third,
                    second,
                    fourth,
                    composer,
                    ChangedFlags.update(changed) or 1
                )
            }
            2 -> {
                if ((callChanged and 0xb) != 2 || !composer.skipping) {
                    val top = Arrangement.Top
                    // Used as the 20.dp gap between children in both the outer and the inner
                    // column.
                    val spacing = 20f
                    val arrangement = Arrangement.spacedBy(spacing.dp)
                    val alignment = Alignment.Start
                    // Serves as the outer column's vertical padding and as the inner column's
                    // bottom padding.
                    val verticalPadding = 9f
                    val paddedModifier = baseModifier.padding(4.dp, verticalPadding.dp)
                    // The caller's Modifier is applied to neither column; it goes only to
                    // CompiledRows.illustration.
                    val outerModifier = first as Modifier?
                    val title = second as String?
                    val list = third as List<String>
                    // Optional content drawn after the text lines; when it is null, nothing is
                    // drawn there.
                    val trailing = fourth as Function3<Any?, Any?, Any?, Any?>?

                    // Outer column
                    val measurePolicy = ComposeOutlines.startColumn(
                        composer,
                        -483455358,
                        arrangement,
                        alignment,
                        composer,
                        -1323940314
                    )

                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val factory = NodeCompanion.Constructor
                    val materializer = app.compose.compiled.LayoutNodes.materializer(paddedModifier)
                    // Checked once and reused for the inner column's node, since both nodes come
                    // from the same composer.
                    val validApplier = composer.applier is Applier

                    if (!validApplier) {
                        ComposeUtils.invalidApplier()
                        throw NullPointerException()
                    }

                    composer.startReusableNode()

                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }

                    val setMeasurePolicy = NodeCompanion.SetMeasurePolicy
                    Updater.set(composer, measurePolicy, setMeasurePolicy)
                    val setLocals = NodeCompanion.SetResolvedCompositionLocals
                    Updater.set(composer, locals, setLocals)
                    val setKeyHash = NodeCompanion.SetCompositeKeyHash

                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        io.ktor.client.plugins.LayoutOutlines.setKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }

                    ComposeOutlines.startContent(
                        composer,
                        materializer,
                        composer,
                        noChanges,
                        2058660585
                    )

                    // Drawn as the first child of the outer column, above the inner column of
                    // text.
                    CompiledRows.illustration(
                        changed,
                        0,
                        composer,
                        outerModifier
                    )

                    val innerArrangement = Arrangement.spacedBy(spacing.dp)
                    val horizontalPadding = 24f
                    // The inner column gets 24.dp start and end padding, none at the top and 9.dp
                    // at the bottom.
                    val innerModifier = baseModifier.padding(horizontalPadding.dp, 0.dp, horizontalPadding.dp, verticalPadding.dp)

                    // Inner column with the text lines
                    val innerPolicy = ComposeOutlines.startColumn(
                        composer,
                        -483455358,
                        innerArrangement,
                        alignment,
                        composer,
                        -1323940314
                    )

                    val innerKeyHash = composer.compoundKeyHash
                    val innerLocals = composer.currentCompositionLocalMap
                    val innerMaterializer = app.compose.compiled.LayoutNodes.materializer(innerModifier)

                    if (!validApplier) {
                        ComposeUtils.invalidApplier()
                        throw NullPointerException()
                    }

                    composer.startReusableNode()

                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }

                    Updater.set(composer, innerPolicy, setMeasurePolicy)
                    Updater.set(composer, innerLocals, setLocals)

                    if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                        io.ktor.client.plugins.LayoutOutlines.setKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash)
                    }

                    ComposeOutlines.startContent(
                        composer,
                        innerMaterializer,
                        composer,
                        noChanges,
                        2058660585
                    )

                    // Handed to trailing as its first argument.
                    val columnScope = LayoutScopes.columnScope()
                    val titleColor = AppColors.TextPrimary
                    val typographyLocal = AppTheme.LocalTypography
                    // Typography is read from the composition local, so the title follows whatever
                    // AppTypography the surrounding theme provides.
                    val titleStyle = (composer.consume(typographyLocal) as AppTypography).title
                    CompiledText.text(
                        title,
                        null,
                        titleColor,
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
                        384,
                        0,
                        65018
                    )

                    // With two or more lines, every line is drawn in body style with no alignment
                    // given. With exactly one, it is drawn with TextAlign.Center, like the title. An
                    // empty list throws IndexOutOfBoundsException at list[0].
                    if (list.size > 1) {
                        // Each list branch opens its own replaceable group, so a switch between
                        // one line and several replaces the group. Whichever group is opened, the
                        // single endReplaceableGroup after the if closes it.
                        composer.startReplaceableGroup(1153610533)

                        for (line in list) {
                            // Lines are drawn in list order, and typography is read again for each
                            // line.
                            CompiledText.text(
                                line,
                                null,
                                AppColors.TextSecondary,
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
                                (composer.consume(AppTheme.LocalTypography) as AppTypography).body,
                                composer,
                                384,
                                0,
                                65530
                            )
                        }
                    } else {
                        composer.startReplaceableGroup(1153610876)
                        val line = list[0]
                        val lineColor = AppColors.TextSecondary
                        val lineStyle = (composer.consume(typographyLocal) as AppTypography).body

                        CompiledText.text(
                            line,
                            null,
                            lineColor,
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
                            lineStyle,
                            composer,
                            384,
                            0,
                            65018
                        )
                    }

                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(1435459361)
                    // trailing is called with the column scope and a fixed flags value of 6,
                    // whatever changed holds.
                    trailing?.invoke(columnScope, composer, 6)
                    io.ktor.client.plugins.LayoutOutlines.endGroups(composer, false, false, true, false)
                    io.ktor.client.plugins.LayoutOutlines.endGroups(composer, false, false, true, false)
                    composer.endReplaceableGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                if ((callChanged and 0xb) != 2 || !composer.skipping) {
                    val keyboard = keyboardOptions(
                        3,
                        7,
                        6
                    )
                    val titleFont = AppTheme.TitleFont
                    val titleSize = ComposeUtils.sp(22)
                    val titleLineHeight = ComposeUtils.sp(30)
                    CompiledTextStyle(titleSize, null, titleFont, titleLineHeight, 16646109)
                    CompiledTextStyle(ComposeUtils.sp(18), null, titleFont, ComposeUtils.sp(22), 16646109)
                    val headlineFont = AppTheme.HeadlineFont
                    CompiledTextStyle(ComposeUtils.sp(20), null, headlineFont, ComposeUtils.sp(28), 16646109)
                    CompiledTextStyle(ComposeUtils.sp(24), null, headlineFont, ComposeUtils.sp(34), 16646109)
                    val bodyFont = AppTheme.BodyFont
                    // Body style of 16sp with a 22sp line height; the field's text style is
                    // derived from it.
                    val bodyStyle = CompiledTextStyle(ComposeUtils.sp(16), null, bodyFont, ComposeUtils.sp(22), 16646109)
                    CompiledTextStyle(ComposeUtils.sp(14), null, bodyFont, ComposeUtils.sp(20), 16646109)
                    CompiledTextStyle(ComposeUtils.sp(12), null, bodyFont, ComposeUtils.sp(20), 16646109)
                    CompiledTextStyle(ComposeUtils.sp(18), null, headlineFont, 0L, 16777181)
                    val textColor = AppColors.TextPrimary
                    // The body style recoloured with TextPrimary; the cursor brush below uses the
                    // same colour.
                    val fieldStyle = CompiledTextStyle.copy(bodyStyle, textColor, 0L, 0L, 16777214)
                    val cursorBrush = SolidColor(textColor)
                    val value = first as String?
                    composer.startReplaceableGroup(1257875326)
                    // The value-change callback is rebuilt when changed differs from the
                    // remembered comparison or when a different onChange instance arrives.
                    // Otherwise the remembered ValueChangeLambda is reused, so the field keeps the
                    // same callback object.
                    val flagsChanged = composer.changed(changed)
                    val onChange = second as Function1<Any?, Any?>?
                    val callbackChanged = flagsChanged or composer.changedInstance(onChange)
                    var callback = composer.rememberedValue()

                    if (callbackChanged || callback === empty) {
                        callback = ValueChangeLambda(changed, 2, onChange)
                        composer.updateRememberedValue(callback)
                    }

                    val onValueChange = callback as Function1<Any?, Any?>?
                    composer.endReplaceableGroup()

                    // first is the current text and third the field's Modifier; fourth is a string
                    // given to the decoration lambda along with that text.
                    CompiledTextField.basicTextField(
                        value,
                        onValueChange,
                        third as Modifier?,
                        false,
                        false,
                        fieldStyle,
                        keyboard,
                        null,
                        false,
                        0,
                        0,
                        null,
                        null,
                        null,
                        cursorBrush,
                        ComposeUtils.composableLambda(composer, -1113869408, FieldDecorationLambda(value, 1, fourth as String?)),
                        composer,
                        0,
                        221184,
                        16280
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Index 4 draws message actions. Every other index not handled above draws date
            // actions, casting first to LocalDate. The lowest bit is set before
            // ChangedFlags.update, whereas index 1 sets it after.
            4 -> MessageActions.content(
                first as String?,
                second as String?,
                third as Function0<Unit>?,
                fourth as Function0<Unit>?,
                composer,
                ChangedFlags.update(changed or 1)
            )
            else -> DateActions.content(
                first as LocalDate?,
                second as String?,
                third as Function0<Unit>?,
                fourth as Function0<Unit>?,
                composer,
                ChangedFlags.update(changed or 1)
            )
        }
    }

    /**
     * p1 must be a Composer and p2 a Number. The value of p2 becomes callChanged in render.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        render(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    /**
     * Captured when the lambda is built. It is reused for every invocation, unlike callChanged.
     */
    val changed: Int
    /**
     * The meaning of each slot depends on index. For index 0 they hold the Transition, the
     * animation spec, the state to compare against and the content. For index 2 they hold the
     * Modifier, the title, the lines and the trailing content.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val index: Int
}
