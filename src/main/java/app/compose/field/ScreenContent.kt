/*
 * Holds four untyped captured values as composable content and, by variant, casts them to the
 * types each layout needs: 0 lays out an icon box beside a caption label in a row, 1 a full-width
 * primary button, 2 a scaffold, and 3 or any other value a padded container holding a card. invoke
 * sends every call to render, where each branch first returns early if recomposition can be
 * skipped and then casts its values, so a value of the wrong type throws at its cast. Variant 0
 * builds its row and box nodes directly on the composer, so its start and end calls must stay
 * paired and in order.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.compose.field

import android.content.Context
import app.compose.compiled.CompiledText
import app.compose.compiled.CompiledSizes
import app.telnozo.seltaria.R
import cards.CardContentLambda
import components.Components
import controls.Controls
import kotlin.jvm.internal.Lambda
import lambdas.LauncherLambda
import app.models.Emotion
import app.models.Trigger
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import runtime.StateActionsLambda
import app.theme.AppFonts
import app.theme.AppTypography
import androidx.compose.ui.Modifier
import uinode.NodeCompanion
import updater.Updater
import util.ComposeUtils
import widgets.Widgets
import layoutgroups.LayoutGroups
import app.compose.compiled.LayoutPolicies
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.Color
import app.compose.compiled.CompiledScaffold
import androidx.compose.ui.unit.dp
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.fillMaxWidth

// Composable content whose four captured values are read according to variant.
class ScreenContent(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val variant: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    fun render(composer: Composer, flags: Int) {
        // zero is the changed flag handed to startContent and to the icon, so neither receives any
        // change bits.
        val zero: Int = 0
        val modifierCompanion = Modifier
        when (variant) {
            0 -> {
                // When the masked change bits equal 2 and the composer is skipping, skipToGroupEnd
                // keeps the previous output; the same check opens every branch.
                if ((flags and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // The caller's modifier from first is wrapped with height 46, then fillMaxWidth,
                // then padding 12, and becomes the row's modifier.
                val rowModifier = CompiledSizes.padding(
                    CompiledSizes.fillMaxWidth(
                        CompiledSizes.height(first as Modifier, 46, 1)
                    ),
                    12
                )
                val verticalAlignment = Alignment.CenterVertically
                val start = Arrangement.Start
                val spacing = Arrangement.spacedBy(8.dp)
                // The casts run before any group is started, so a wrong type throws before the
                // composer is left with an open group.
                val label = second as String
                val icon = third as (Composer, Int) -> Unit
                val color = fourth as State<*>
                composer.startReplaceableGroup(693286680)
                // The row's measure policy is built from the 8 dp spacing and vertical centring.
                val rowPolicy = LayoutPolicies.row(spacing, verticalAlignment, composer)
                composer.startReplaceableGroup(-1323940314)
                // The compound key hash and current composition locals are read before the node
                // starts, and are written into that node just below.
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val constructor = NodeCompanion.Constructor
                val rowContent = app.compose.compiled.LayoutNodes.materializer(rowModifier)
                // The applier check runs once and its result is reused for the box node; without
                // an Applier, invalidApplier is called and a NullPointerException is thrown.
                val hasApplier = composer.applier is Applier
                if (!hasApplier) {
                    ComposeUtils.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                // While inserting, a fresh node is created from the constructor; on recomposition
                // the node already at this position is reused.
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeCompanion.SetMeasurePolicy
                Updater.set(composer, rowPolicy, setMeasurePolicy)
                val setLocals = NodeCompanion.SetResolvedCompositionLocals
                Updater.set(composer, rowLocals, setLocals)
                val setKeyHash = NodeCompanion.SetCompositeKeyHash
                // The key hash is written only on first insertion or when it differs from the
                // remembered value, so unchanged recompositions skip this write.
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    io.ktor.client.plugins.LayoutOutlines.setKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                // startContent receives the row's materialized modifier content and the zero flag;
                // what follows is emitted inside the row.
                LayoutGroups.startContent(composer, rowContent, composer, zero, 2058660585)
                val boxModifier = CompiledSizes.size(modifierCompanion, 24)
                // startBox gets the Center alignment and returns the measure policy used for the
                // box node set up below.
                val boxPolicy = LayoutGroups.startBox(
                    composer, 733328855, Alignment.Center, false, composer, -1323940314
                )
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxContent = app.compose.compiled.LayoutNodes.materializer(boxModifier)
                if (!hasApplier) {
                    ComposeUtils.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                // The box node repeats the row's steps with the same constructor, policy setter,
                // locals setter and conditional key hash write.
                Updater.set(composer, boxPolicy, setMeasurePolicy)
                Updater.set(composer, boxLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    io.ktor.client.plugins.LayoutOutlines.setKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                LayoutGroups.startContent(composer, boxContent, composer, zero, 2058660585)
                // The icon from third is the box's only content and is called with no change bits.
                icon.invoke(composer, zero)
                // These end calls close the box's group and node and the groups around them, so
                // the label that follows is placed after the box rather than inside it.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                // The label from second is drawn in the color read from the State in fourth,
                // passed as its raw value, with the caption style of the current AppTypography.
                CompiledText.text(
                    label, null, (color.value as Color).value, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, (composer.consume(AppFonts.LocalTypography) as AppTypography).caption,
                    composer, 0, 0, 65530
                )
                // endGroups is called last, after the label, to finish the row.
                io.ktor.client.plugins.LayoutOutlines.endGroups(composer, false, true, false, false)
                return
            }
            1 -> {
                if ((flags and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val label = Components.stringResource(R.string.action_ready, composer)
                // Variant 1 expects a Context, a callback, a ManagedActivityResultLauncher and a MutableState,
                // passed on to the button's click lambda.
                Controls.PrimaryButton(
                    432, 0, composer, modifierCompanion.fillMaxWidth(), label,
                    LauncherLambda(
                        first as Context, second as () -> Unit, third as ManagedActivityResultLauncher<String, Boolean>, fourth as MutableState<*>, 5
                    ),
                    true
                )
                return
            }
            2 -> {
                if ((flags and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // first goes into the lambda given as the scaffold's second argument; second,
                // third and fourth go into the one given as its tenth argument, each wrapped with
                // composableLambda under its own fixed key.
                CompiledScaffold.scaffold(
                    null, ComposeUtils.composableLambda(composer, -1890428188, ClickLambda(first as () -> Unit, 14)),
                    null, null, null, 0, 0L, 0L, null,
                    ComposeUtils.composableLambda(
                        composer, -188653137,
                        StateActionsLambda(second as () -> Unit, third as () -> Unit, fourth as MutableState<*>, 6)
                    ),
                    composer, 805306416, 509
                )
                return
            }
            // second is cast to Any here, so any non-null object is accepted, but a null throws at
            // the cast.
            3 -> {
                if ((flags and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // Variant 3 is padded by 24 and passes the negated flag to the conditional
                // modifier; it expects a state, a Trigger and a callback.
                Components.Container(
                    CompiledSizes.padding(
                        Widgets.conditionalModifier(modifierCompanion, !Controls.readFlag(first as MutableState<*>)),
                        24
                    ),
                    ComposeUtils.composableLambda(
                        composer, -1484863200,
                        CardContentLambda(second as Any, third as Trigger, fourth as (Any?) -> Unit, 10)
                    ),
                    composer, 48, 0
                )
                return
            }
            else -> {
                if ((flags and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // This branch is padded by 16, fills the width first and uses an Emotion rather
                // than a Trigger.
                Components.Container(
                    CompiledSizes.padding(
                        Widgets.conditionalModifier(
                            modifierCompanion.fillMaxWidth(),
                            !Controls.readToggle(first as MutableState<*>)
                        ),
                        16
                    ),
                    ComposeUtils.composableLambda(
                        composer, -818922714,
                        CardContentLambda(second as Any, third as Emotion, fourth as (Any?) -> Unit, 11)
                    ),
                    composer, 48, 0
                )
                return
            }
        }
    }

    /**
     * Every variant goes through render; any variant outside 0 to 3 takes the Emotion branch.
     */
    override fun invoke(composer: Composer, flags: Int) {
        when (variant) {
            0 -> render(composer, flags)
            1 -> render(composer, flags)
            2 -> render(composer, flags)
            3 -> render(composer, flags)
            else -> render(composer, flags)
        }
    }
}
