/*
 * Decorates a text field by laying out a hint text and the caller's inner text field inside one
 * full-width box. The hint appears only while `value` is empty. `invoke` receives the three
 * untyped lambda arguments, casts them and hands them to `renderField`. `renderField` then runs
 * one fixed sequence against the passed `Composer`: open the box group, create or reuse its layout
 * node, set the node's measure policy, locals and key hash, open the content group, compose the
 * optional hint and then the inner field, and close every group in reverse order. `variant` only
 * chooses the box modifier and one group key.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.compose.field

import app.compose.compiled.CompiledSizes
import app.compose.compiled.CompiledText
import constants.LayoutConstants
import kotlin.jvm.internal.Lambda
import uinode.NodeCompanion
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import app.compose.compiled.CompiledTextStyle
import app.theme.Fonts
import app.theme.Palette
import androidx.compose.ui.Modifier
import updater.Updater
import util.ComposeUtils
import layoutgroups.LayoutGroups

/**
 * A three-argument lambda that composes a hint text and then an inner text field in one box. The
 * hint shows only while `value` is empty. `variant` 0 pads the box, and any other
 * value takes the second branch.
 */
class PlaceholderDecoration(
    val value: String,
    val variant: Int,
    val hint: String
) : Lambda<Any>(3), Function3<Any?, Any?, Any?, Any> {

    /**
     * Emits the decorated field into `composer`. The start and end calls on `composer` must stay
     * balanced in the order shown, or the composition's group structure is corrupted. `flags`
     * carries the caller's change bits, and `dirty` adds the lambda's own bit to them.
     */
    fun renderField(innerTextField: (Composer, Int) -> Unit, composer: Composer, flags: Int) {
        var dirty = flags
        // Both branches run the same steps. They differ only in the box modifier and in the key of
        // the replaceable group around the hint.
        when (variant.toInt()) {
            0 -> {
                // Mark the inner field lambda as changed or unchanged for this recomposition.
                if ((dirty and 0xe) == 0) {
                    dirty = dirty or if (composer.changed(innerTextField)) 4 else 2
                }
                // Traced from the bits: with `flags` = 16 and an unchanged lambda, `dirty` = 18
                // and 18 and 0x5b = 18, so the whole body may be skipped. A changed lambda gives
                // 20 and 0x5b = 16, which forces a full recomposition.
                if ((dirty and 0x5b) == 18) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val modifier = Modifier
                // Fills the available width and applies a minimum size built from
                // `LayoutConstants.padding` and 2.
                val boxModifier = CompiledSizes.defaultMinSize(
                    CompiledSizes.fillMaxWidth(
                        modifier
                    ), LayoutConstants.padding, 2
                )
                // `startBox` opens the box's groups and returns the measure policy that is later
                // stored on the node.
                val measurePolicy =
                    LayoutGroups.startBox(composer, 733328855, LayoutConstants.alignment, false, composer, -1323940314)
                // The key hash and the current composition locals are read before the node is
                // started, so they describe this call site's position.
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val nodeFactory = NodeCompanion.Constructor
                val materializer =
                    app.compose.compiled.LayoutNodes.materializer(
                        boxModifier
                    )
                // The node operations below expect an `Applier`; any other applier is reported
                // through `ComposeUtils.invalidApplier()`.
                if (composer.applier !is Applier<*>) {
                    ComposeUtils.invalidApplier()
                }
                // On the first composition a fresh node is built from `NodeCompanion.Constructor`.
                // On later passes the existing node is reused and only updated.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                // The policy and the locals are passed to `Updater.set` on every pass, together
                // with the matching `NodeCompanion` setters.
                Updater.set(
                    composer,
                    measurePolicy,
                    NodeCompanion.SetMeasurePolicy
                )
                Updater.set(
                    composer,
                    locals,
                    NodeCompanion.SetResolvedCompositionLocals
                )
                // The key hash is written only when the node is new or the remembered hash differs
                // from the current one. This avoids a redundant update on an ordinary
                // recomposition.
                var keyHashChanged =
                    composer.inserting || composer.rememberedValue() != keyHash
                if (keyHashChanged) {
                    io.ktor.client.plugins.LayoutOutlines.setKeyHash(
                        keyHash,
                        composer,
                        keyHash,
                        NodeCompanion.SetCompositeKeyHash
                    )
                }
                // Opens the content group with the materializer built from `boxModifier`, so the
                // hint and the inner field become children of this node.
                LayoutGroups.startContent(
                    composer,
                    materializer,
                    composer,
                    0,
                    2058660585
                )
                // Wrapping the conditional hint in a replaceable group lets it appear and
                // disappear as `value` changes, without shifting the groups that follow.
                composer.startReplaceableGroup(453167128)
                // The hint is shown only while the field is empty.
                if (value.isEmpty()) {
                    val titleFamily = Fonts.titleFamily
                    val size1 = ComposeUtils.sp(22)
                    val lineHeight1 = ComposeUtils.sp(30)
                    CompiledTextStyle(size1, null, titleFamily, lineHeight1, 16646109)
                    val size2 = ComposeUtils.sp(18)
                    val lineHeight2 = ComposeUtils.sp(22)
                    CompiledTextStyle(size2, null, titleFamily, lineHeight2, 16646109)
                    val headlineFamily = Fonts.headlineFamily
                    val size3 = ComposeUtils.sp(20)
                    val lineHeight3 = ComposeUtils.sp(28)
                    CompiledTextStyle(size3, null, headlineFamily, lineHeight3, 16646109)
                    val size4 = ComposeUtils.sp(24)
                    val lineHeight4 = ComposeUtils.sp(34)
                    CompiledTextStyle(size4, null, headlineFamily, lineHeight4, 16646109)
                    val bodyFamily = Fonts.bodyFamily
                    val size5 = ComposeUtils.sp(16)
                    val lineHeight5 = ComposeUtils.sp(22)
                    // This sp(16) body-family style with a sp(22) line height is the one handed to
                    // `CompiledText.text` for the hint.
                    val hintStyle = CompiledTextStyle(
                        size5,
                        null,
                        bodyFamily,
                        lineHeight5,
                        16646109
                    )
                    val size6 = ComposeUtils.sp(14)
                    val lineHeight6 = ComposeUtils.sp(20)
                    CompiledTextStyle(size6, null, bodyFamily, lineHeight6, 16646109)
                    val size7 = ComposeUtils.sp(12)
                    val lineHeight7 = ComposeUtils.sp(20)
                    CompiledTextStyle(size7, null, bodyFamily, lineHeight7, 16646109)
                    val size8 = ComposeUtils.sp(18)
                    CompiledTextStyle(size8, null, headlineFamily, 0L, 16777181)
                    // The hint is drawn in `Palette.hint`, and the remaining arguments are left at
                    // their defaults or the passed constants.
                    val color = Palette.hint
                    CompiledText.text(
                        hint, null, color, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        hintStyle, composer, 384, 0, 65530
                    )
                }
                composer.endReplaceableGroup()
                // The inner field is composed after the hint in the same box, so it is always
                // present whether or not the hint is shown. Only the lambda's change bits (`dirty
                // and 0xe`) are forwarded to it.
                innerTextField(composer, dirty and 0xe)
                // These closings mirror startContent, startReusableNode and startBox in reverse
                // order. endNode() is the one that closes the node.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }

            else -> {
                // Mark the inner field lambda as changed or unchanged for this recomposition.
                if ((dirty and 0xe) == 0) {
                    dirty = dirty or if (composer.changed(innerTextField)) 4 else 2
                }
                // The skip test matches the one in variant 0: only an unchanged lambda with the
                // caller's bits equal to 16 under mask 0x5b permits skipping.
                if ((dirty and 0x5b) == 18) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val modifier = Modifier
                // Unlike variant 0, this box gets CompiledSizes.height with 111 instead of padding.
                val boxModifier = CompiledSizes.height(
                    CompiledSizes.fillMaxWidth(
                        modifier
                    ), 111
                )
                // From here until the hint group, the node setup repeats variant 0 step for step,
                // only on `boxModifier` with a fixed height.
                val measurePolicy =
                    LayoutGroups.startBox(composer, 733328855, LayoutConstants.alignment, false, composer, -1323940314)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val nodeFactory = NodeCompanion.Constructor
                val materializer =
                    app.compose.compiled.LayoutNodes.materializer(
                        boxModifier
                    )
                if (composer.applier !is Applier<*>) {
                    ComposeUtils.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater.set(
                    composer,
                    measurePolicy,
                    NodeCompanion.SetMeasurePolicy
                )
                Updater.set(
                    composer,
                    locals,
                    NodeCompanion.SetResolvedCompositionLocals
                )
                var keyHashChanged =
                    composer.inserting || composer.rememberedValue() != keyHash
                if (keyHashChanged) {
                    io.ktor.client.plugins.LayoutOutlines.setKeyHash(
                        keyHash,
                        composer,
                        keyHash,
                        NodeCompanion.SetCompositeKeyHash
                    )
                }
                LayoutGroups.startContent(
                    composer,
                    materializer,
                    composer,
                    0,
                    2058660585
                )
                // The key differs from the one variant 0 uses, so the two branches keep distinct
                // group identities.
                composer.startReplaceableGroup(1207088658)
                // The hint is shown only while the field is empty.
                if (value.isEmpty()) {
                    val titleFamily = Fonts.titleFamily
                    val size1 = ComposeUtils.sp(22)
                    val lineHeight1 = ComposeUtils.sp(30)
                    CompiledTextStyle(size1, null, titleFamily, lineHeight1, 16646109)
                    val size2 = ComposeUtils.sp(18)
                    val lineHeight2 = ComposeUtils.sp(22)
                    CompiledTextStyle(size2, null, titleFamily, lineHeight2, 16646109)
                    val headlineFamily = Fonts.headlineFamily
                    val size3 = ComposeUtils.sp(20)
                    val lineHeight3 = ComposeUtils.sp(28)
                    CompiledTextStyle(size3, null, headlineFamily, lineHeight3, 16646109)
                    val size4 = ComposeUtils.sp(24)
                    val lineHeight4 = ComposeUtils.sp(34)
                    CompiledTextStyle(size4, null, headlineFamily, lineHeight4, 16646109)
                    val bodyFamily = Fonts.bodyFamily
                    val size5 = ComposeUtils.sp(16)
                    val lineHeight5 = ComposeUtils.sp(22)
                    val hintStyle = CompiledTextStyle(
                        size5,
                        null,
                        bodyFamily,
                        lineHeight5,
                        16646109
                    )
                    val size6 = ComposeUtils.sp(14)
                    val lineHeight6 = ComposeUtils.sp(20)
                    CompiledTextStyle(size6, null, bodyFamily, lineHeight6, 16646109)
                    val size7 = ComposeUtils.sp(12)
                    val lineHeight7 = ComposeUtils.sp(20)
                    CompiledTextStyle(size7, null, bodyFamily, lineHeight7, 16646109)
                    val size8 = ComposeUtils.sp(18)
                    CompiledTextStyle(size8, null, headlineFamily, 0L, 16777181)
                    val color = Palette.hint
                    CompiledText.text(
                        hint, null, color, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        hintStyle, composer, 384, 0, 65530
                    )
                }
                composer.endReplaceableGroup()
                // As in variant 0, the inner field follows the optional hint and receives only the
                // lambda's change bits.
                innerTextField(composer, dirty and 0xe)
                // These closings match variant 0's and must stay in the same reverse order.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
        }
    }

    /**
     * Adapts the generic three-argument signature to `renderField`. Both branches make the same
     * call, and the result is always `Unit`.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (variant.toInt()) {
            0 -> {
                // `p1` must be the inner field lambda, `p2` a `Composer` and `p3` a number; any
                // other argument makes the cast fail with an exception.
                renderField(p1 as (Composer, Int) -> Unit, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }

            else -> {
                renderField(p1 as (Composer, Int) -> Unit, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
        }
    }
}
