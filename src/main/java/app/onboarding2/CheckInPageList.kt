/*
 * Shows a header after a 900 ms wait, then a column with 15 dp between rows, where each label gets
 * its own DelayedContent wrapper using the delay at the same index. Both branches follow the same
 * steps and differ only in header, group keys and entry variant. Labels and delays are read in one
 * loop, so the two lists must line up by index.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.onboarding2

import app.components.DelayedContent
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Applier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import app.support.ComposeOutlines
import androidx.compose.foundation.layout.fillMaxWidth

/**
 * Renders a header that appears after 900 ms, then a column with one delayed entry per label. Mode
 * 0 uses RecapHeader and CheckInOptionLambda variant 0; any other mode uses the onboarding3 header and
 * variant 1.
 */
class CheckInPageList(
    val labels: List<String>,
    val delays: List<Long>,
    val mode: Int,
) : (ColumnScope, Composer, Int) -> Unit {

    /**
     * Each branch emits the header, opens the column node, then loops over the labels; this order
     * must stay stable between passes because slots are matched by position.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        val alignment = Alignment.Start
        when (mode) {
            0 -> {
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // The header sits outside the column, so its 900 ms wait does not depend on the
                // entry delays.
                DelayedContent(900L, Modifier.fillMaxWidth(), RecapHeader.content, composer, 438, 0)
                // Column layout node holding one delayed entry per label
                val arrangement = Arrangement.spacedBy(15.dp)
                val measurePolicy = ComposeOutlines.startColumn(composer, -483455358, arrangement, alignment, composer, -1323940314)
                val compoundKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val nodeFactory = uinode.NodeCompanion.Constructor
                val skippableContent = app.compose.compiled.LayoutNodes.materializer(Modifier)
                if (composer.applier !is Applier<*>) {
                    util.ComposeUtils.invalidApplier()
                }
                // Creates the column node on first composition and reuses it on later passes.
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
                ComposeOutlines.startContent(composer, skippableContent, composer, 0, 2058660585)
                // The loop sits in its own replaceable group, so a change in the number of labels
                // replaces the group's contents instead of shifting the slots of other content.
                composer.startReplaceableGroup(772297850)
                // Each entry waits delays[index] ms, so labels of size 3 with delays 300, 600 and
                // 900 give the three entries those waits; if delays is shorter than labels,
                // indexing throws IndexOutOfBoundsException, and an empty labels list leaves the
                // column empty.
                labels.forEachIndexed { index, _ ->
                    DelayedContent(delays[index], null, util.ComposeUtils.composableLambda(composer, -2065107559, CheckInOptionLambda(labels, index, 0)),
                            composer, 384, 2)
                }
                io.ktor.client.plugins.LayoutOutlines.endGroups(composer, false, false, true, false)
                composer.endReplaceableGroup()
            }
            else -> {
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                DelayedContent(900L, Modifier.fillMaxWidth(), app.onboarding3.MoodsSectionHeader.content, composer, 438, 0)
                // Column layout node holding one delayed entry per label
                val arrangement = Arrangement.spacedBy(15.dp)
                val measurePolicy = ComposeOutlines.startColumn(composer, -483455358, arrangement, alignment, composer, -1323940314)
                val compoundKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val nodeFactory = uinode.NodeCompanion.Constructor
                val skippableContent = app.compose.compiled.LayoutNodes.materializer(Modifier)
                if (composer.applier !is Applier<*>) {
                    util.ComposeUtils.invalidApplier()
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
                ComposeOutlines.startContent(composer, skippableContent, composer, 0, 2058660585)
                composer.startReplaceableGroup(-305508059)
                // Same index pairing as above: delays needs at least labels.size entries.
                labels.forEachIndexed { index, _ ->
                    DelayedContent(delays[index], null, util.ComposeUtils.composableLambda(composer, -487149356, CheckInOptionLambda(labels, index, 1)),
                            composer, 384, 2)
                }
                io.ktor.client.plugins.LayoutOutlines.endGroups(composer, false, false, true, false)
                composer.endReplaceableGroup()
            }
        }
    }
}
