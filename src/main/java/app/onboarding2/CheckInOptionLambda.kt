/*
 * Emits one option row as a Compose layout node: a row with 12 dp spacing and top alignment,
 * holding a 22 dp check icon and the text items[index] in the theme's body style and
 * AppColors.text. invoke sends every kind to renderOption, which switches on kind again and runs
 * one of two near-identical branches. Each branch follows the same order: skip check, open two
 * replaceable groups, create or reuse the node, write the measure policy, locals and key hash,
 * start content, draw icon and text, then call endGroups. Keep that order when editing either
 * branch, and change both branches together.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.onboarding2

import app.telnozo.seltaria.R
import foundation.PainterResources
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.size
import app.theme.ThemeLocals
import app.theme.AppColors
import app.theme.AppTypography
import androidx.compose.runtime.Applier
import app.compose.compiled.CompiledText
import app.compose.compiled.LayoutPolicies
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import app.support.ComposeOutlines

/**
 * One option row: a check icon followed by items[index]. Kind only changes the second argument to
 * components.DrawPainter, which is 2 for kind 0 and 3 for every other kind.
 */
internal class CheckInOptionLambda(
    private val items: List<String>,
    private val index: Int,
    private val kind: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /** A row with a check icon and the option's text, shared by the check-in flow steps. */
    fun renderOption(composer: Composer, changed: Int) {
        // Shared by both branches; it only reaches the row's measure policy.
        val verticalAlignment = Alignment.Top
        when (kind) {
            0 -> {
                // The mask 0xb keeps bits 0, 1 and 3 of changed, and a skip is only possible when
                // the result is exactly 2. For example, changed = 2 gives 2 and may skip, while
                // changed = 3 gives 3 and always draws.
                if ((changed and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // This is the 12 dp gap between the icon and the text.
                val spacing = Arrangement.spacedBy(12.dp)
                // Row layout node setup
                composer.startReplaceableGroup(693286680)
                // The policy is written onto the node through Updater further down, after the node
                // exists.
                val measurePolicy = LayoutPolicies.row(spacing, verticalAlignment, composer)
                composer.startReplaceableGroup(-1323940314)
                // The hash is captured before the node is created so that it can be compared with
                // rememberedValue() below.
                val compoundKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                // The factory is only used when the composer is inserting; otherwise the existing
                // node is reused.
                val nodeFactory = uinode.NodeCompanion.Constructor
                // This result is handed to startContent as the row's modifier materializer.
                val materializer = app.compose.compiled.LayoutNodes.materializer(Modifier)
                // When the applier is not an Applier, invalidApplier() throws, so nothing after
                // this point is emitted.
                if (composer.applier !is Applier<*>) {
                    util.ComposeUtils.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                // On the first composition a new node is built from nodeFactory; on later passes
                // useNode() keeps the node already in the slot table.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                // The measure policy and the composition-local map are written on every pass, not
                // only when inserting.
                updater.Updater.set(composer, measurePolicy, uinode.NodeCompanion.SetMeasurePolicy)
                updater.Updater.set(composer, localMap, uinode.NodeCompanion.SetResolvedCompositionLocals)
                val setCompoundKeyHash = uinode.NodeCompanion.SetCompositeKeyHash
                // The key hash is written only when inserting or when rememberedValue() differs from the hash
                // captured above. An unchanged hash is not rewritten.
                if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                    io.ktor.client.plugins.LayoutOutlines.setKeyHash(compoundKeyHash, composer, compoundKeyHash, setCompoundKeyHash)
                }
                ComposeOutlines.startContent(composer, materializer, composer, 0, 2058660585)
                // The icon comes from the ic_check drawable, loaded through the composer.
                val checkIcon = PainterResources.painterResource(R.drawable.ic_check, composer)
                // The icon is sized 22. The 2 passed to components.DrawPainter is the only value that differs from
                // the other branch, which passes 3.
                androidx.compose.foundation.a.a(Modifier.size(22.dp), components.DrawPainter(checkIcon, 2), composer, 6)
                // items[index] is read with no bounds check, so an index outside items throws
                // IndexOutOfBoundsException. The typography local is cast to AppTypography, and
                // any other type throws ClassCastException.
                CompiledText.text(items[index], null, AppColors.text, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.consume(ThemeLocals.typography) as AppTypography).body, composer, 384, 0, 65530)
                // This comes last, after the icon and text, matching the groups and node opened
                // earlier in this branch.
                io.ktor.client.plugins.LayoutOutlines.endGroups(composer, false, true, false, false)
            }
            else -> {
                // Handles every kind other than 0, negatives included. It matches branch 0 apart
                // from the components.DrawPainter argument.
                if ((changed and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val spacing = Arrangement.spacedBy(12.dp)
                // Row layout node setup
                composer.startReplaceableGroup(693286680)
                val measurePolicy = LayoutPolicies.row(spacing, verticalAlignment, composer)
                composer.startReplaceableGroup(-1323940314)
                val compoundKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val nodeFactory = uinode.NodeCompanion.Constructor
                val materializer = app.compose.compiled.LayoutNodes.materializer(Modifier)
                if (composer.applier !is Applier<*>) {
                    util.ComposeUtils.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                updater.Updater.set(composer, measurePolicy, uinode.NodeCompanion.SetMeasurePolicy)
                updater.Updater.set(composer, localMap, uinode.NodeCompanion.SetResolvedCompositionLocals)
                val setCompoundKeyHash = uinode.NodeCompanion.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                    io.ktor.client.plugins.LayoutOutlines.setKeyHash(compoundKeyHash, composer, compoundKeyHash, setCompoundKeyHash)
                }
                ComposeOutlines.startContent(composer, materializer, composer, 0, 2058660585)
                val checkIcon = PainterResources.painterResource(R.drawable.ic_check, composer)
                // Here the argument is 3, where the kind 0 branch passes 2.
                androidx.compose.foundation.a.a(Modifier.size(22.dp), components.DrawPainter(checkIcon, 3), composer, 6)
                CompiledText.text(items[index], null, AppColors.text, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.consume(ThemeLocals.typography) as AppTypography).body, composer, 384, 0, 65530)
                io.ktor.client.plugins.LayoutOutlines.endGroups(composer, false, true, false, false)
            }
        }
    }

    /**
     * Both arms make the same call, so the actual choice by kind happens inside renderOption.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> renderOption(composer, changed)
            else -> renderOption(composer, changed)
        }
    }
}
