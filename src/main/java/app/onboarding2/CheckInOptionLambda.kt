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
        val verticalAlignment = Alignment.Top
        when (kind) {
            0 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Spacing of 12 is combined with the vertical alignment to build the row's measure
                // policy.
                val spacing = Arrangement.spacedBy(12.dp)
                val composerImpl = composer as Composer
                // Row layout node setup
                composerImpl.startReplaceableGroup(693286680)
                val measurePolicy = LayoutPolicies.row(spacing, verticalAlignment, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val compoundKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val nodeFactory = uinode.NodeCompanion.Constructor
                val materializer = app.compose.compiled.LayoutNodes.materializer(Modifier)
                // When a_2 is not an Applier, M() runs and a NullPointerException is always thrown,
                // so nothing after this point is emitted.
                if (composerImpl.applier !is Applier<*>) {
                    util.ComposeUtils.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                updater.Updater.set(composerImpl, measurePolicy, uinode.NodeCompanion.SetMeasurePolicy)
                updater.Updater.set(composerImpl, localMap, uinode.NodeCompanion.SetResolvedCompositionLocals)
                val setCompoundKeyHash = uinode.NodeCompanion.SetCompositeKeyHash
                // The key hash is written only when M is true or when G() differs from the hash
                // captured above. An unchanged hash is not rewritten.
                if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
                    io.ktor.client.plugins.LayoutOutlines.setKeyHash(compoundKeyHash, composerImpl, compoundKeyHash, setCompoundKeyHash)
                }
                ComposeOutlines.startContent(composerImpl, materializer, composerImpl, 0, 2058660585)
                val checkIcon = PainterResources.painterResource(R.drawable.ic_check, composerImpl)
                // The icon is sized 22. The 2 passed to components.DrawPainter is the only value that differs from
                // the other branch, which passes 3.
                androidx.compose.foundation.a.a(Modifier.size(22.dp), components.DrawPainter(checkIcon, 2), composerImpl, 6)
                // Index must lie within items, otherwise the lookup throws
                // IndexOutOfBoundsException. Text colour and the body style come from the theme.
                CompiledText.text(items[index], null, AppColors.text, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composerImpl.consume(ThemeLocals.typography) as AppTypography).body, composerImpl, 384, 0, 65530)
                io.ktor.client.plugins.LayoutOutlines.endGroups(composerImpl, false, true, false, false)
            }
            else -> {
                // Handles every kind other than 0, negatives included. It matches branch 0 apart
                // from the components.DrawPainter argument.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val spacing = Arrangement.spacedBy(12.dp)
                val composerImpl = composer as Composer
                // Row layout node setup
                composerImpl.startReplaceableGroup(693286680)
                val measurePolicy = LayoutPolicies.row(spacing, verticalAlignment, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val compoundKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val nodeFactory = uinode.NodeCompanion.Constructor
                val materializer = app.compose.compiled.LayoutNodes.materializer(Modifier)
                if (composerImpl.applier !is Applier<*>) {
                    util.ComposeUtils.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                updater.Updater.set(composerImpl, measurePolicy, uinode.NodeCompanion.SetMeasurePolicy)
                updater.Updater.set(composerImpl, localMap, uinode.NodeCompanion.SetResolvedCompositionLocals)
                val setCompoundKeyHash = uinode.NodeCompanion.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
                    io.ktor.client.plugins.LayoutOutlines.setKeyHash(compoundKeyHash, composerImpl, compoundKeyHash, setCompoundKeyHash)
                }
                ComposeOutlines.startContent(composerImpl, materializer, composerImpl, 0, 2058660585)
                val checkIcon = PainterResources.painterResource(R.drawable.ic_check, composerImpl)
                androidx.compose.foundation.a.a(Modifier.size(22.dp), components.DrawPainter(checkIcon, 3), composerImpl, 6)
                CompiledText.text(items[index], null, AppColors.text, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composerImpl.consume(ThemeLocals.typography) as AppTypography).body, composerImpl, 384, 0, 65530)
                io.ktor.client.plugins.LayoutOutlines.endGroups(composerImpl, false, true, false, false)
            }
        }
    }

    /**
     * Both arms call the same renderer, and the kind split happens inside it.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> renderOption(composer, changed)
            else -> renderOption(composer, changed)
        }
    }
}
