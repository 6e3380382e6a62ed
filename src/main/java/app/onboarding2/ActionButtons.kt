@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.onboarding2

import app.telnozo.seltaria.R
import app.components.PrimaryButton
import app.components.SecondaryButton
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Applier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import app.support.ComposeOutlines
import androidx.compose.foundation.layout.fillMaxWidth

/**
 * Modes 0 and 2+ draw a column with Done and Save-and-skip. Mode 1 draws only a Continue button,
 * with no column of its own.
 */
class ActionButtons(
    val onSubmit: (String) -> Unit,
    val text: MutableState<String>,
    val mode: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        val alignment = Alignment.Start
        val empty = Composer.Companion.Empty
        when (mode) {
            0 -> {
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 0xb) == 2) {
                    // Mask 0xb keeps bits 0, 1 and 3. The result is 2 only when bit 1 is set and
                    // bits 0 and 3 are clear: changed 2 or 6 passes, 3 or 10 does not.
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Column layout node holding the done and skip buttons
                val arrangement = Arrangement.spacedBy(10.dp)
                val impl = composer as Composer
                val measurePolicy = ComposeOutlines.startColumn(impl, -483455358, arrangement, alignment, impl, -1323940314)
                val compoundKeyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap
                val nodeFactory = uinode.NodeCompanion.Constructor
                val skippableContent = app.compose.compiled.LayoutNodes.materializer(Modifier)
                if (impl.applier !is Applier<*>) {
                    util.ComposeUtils.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                updater.Updater.set(impl, measurePolicy, uinode.NodeCompanion.SetMeasurePolicy)
                updater.Updater.set(impl, localMap, uinode.NodeCompanion.SetResolvedCompositionLocals)
                val setCompoundKeyHash = uinode.NodeCompanion.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
                    io.ktor.client.plugins.LayoutOutlines.setKeyHash(compoundKeyHash, impl, compoundKeyHash, setCompoundKeyHash)
                }
                ComposeOutlines.startContent(impl, skippableContent, impl, 0, 2058660585)
                val doneText = components.Components.stringResource(R.string.action_done, impl)
                // Done stays disabled while the text is empty. Whitespace-only text has length >
                // 0, so it enables the button.
                val enabled = text.value.length > 0
                val doneModifier = Modifier.fillMaxWidth()
                impl.startReplaceableGroup(2067550066)
                // Boolean or does not short-circuit, so both checks run every time. With || the
                // second call would be skipped whenever the first returns true.
                val doneInvalid = impl.changedInstance(onSubmit) or impl.changed(text)
                var cachedDone = impl.rememberedValue()
                // A new SubmitTextAction is built when either check is true or the stored value is
                // the empty marker. Otherwise the stored handler is reused.
                if (doneInvalid || cachedDone === empty) {
                    cachedDone = SubmitTextAction(onSubmit, text, 0)
                    impl.updateRememberedValue(cachedDone)
                }
                val onDone = cachedDone as () -> Unit
                impl.endReplaceableGroup()
                PrimaryButton(48, 0, impl, doneModifier, doneText, onDone, enabled)
                val skipText = components.Components.stringResource(R.string.action_save_and_skip, impl)
                val skipModifier = Modifier.fillMaxWidth()
                impl.startReplaceableGroup(2067550588)
                // Only onSubmit is checked here because the skip handler does not capture text.
                val skipInvalid = impl.changedInstance(onSubmit)
                val cachedSkip = impl.rememberedValue()
                val onSkip = (if (skipInvalid || cachedSkip === empty) io.ktor.client.plugins.LayoutOutlines.u(6, onSubmit, impl) else cachedSkip) as () -> Unit
                impl.endReplaceableGroup()
                // true keeps Save-and-skip enabled even when the text is empty.
                SecondaryButton(432, 0, impl, skipModifier, skipText, onSkip, true)
                io.ktor.client.plugins.LayoutOutlines.endGroups(impl, false, true, false, false)
            }
            1 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val continueText = components.Components.stringResource(R.string.action_continue, composer)
                // Same rule as Done: Continue is disabled while the text is empty.
                val enabled = text.value.length > 0
                val continueModifier = Modifier.fillMaxWidth()
                val impl = composer as Composer
                // No column is opened in this mode, so the button goes straight into the caller's
                // layout.
                impl.startReplaceableGroup(1326802463)
                val continueInvalid = impl.changedInstance(onSubmit) or impl.changed(text)
                var cachedContinue = impl.rememberedValue()
                if (continueInvalid || cachedContinue === empty) {
                    cachedContinue = SubmitTextAction(onSubmit, text, 1)
                    impl.updateRememberedValue(cachedContinue)
                }
                val onContinue = cachedContinue as () -> Unit
                impl.endReplaceableGroup()
                PrimaryButton(48, 0, composer, continueModifier, continueText, onContinue, enabled)
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Column layout node holding the done and skip buttons
                val arrangement = Arrangement.spacedBy(10.dp)
                val impl = composer as Composer
                val measurePolicy = ComposeOutlines.startColumn(impl, -483455358, arrangement, alignment, impl, -1323940314)
                val compoundKeyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap
                val nodeFactory = uinode.NodeCompanion.Constructor
                val skippableContent = app.compose.compiled.LayoutNodes.materializer(Modifier)
                if (impl.applier !is Applier<*>) {
                    util.ComposeUtils.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                updater.Updater.set(impl, measurePolicy, uinode.NodeCompanion.SetMeasurePolicy)
                updater.Updater.set(impl, localMap, uinode.NodeCompanion.SetResolvedCompositionLocals)
                val setCompoundKeyHash = uinode.NodeCompanion.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
                    io.ktor.client.plugins.LayoutOutlines.setKeyHash(compoundKeyHash, impl, compoundKeyHash, setCompoundKeyHash)
                }
                ComposeOutlines.startContent(impl, skippableContent, impl, 0, 2058660585)
                val doneText = components.Components.stringResource(R.string.action_done, impl)
                val enabled = text.value.length > 0
                val doneModifier = Modifier.fillMaxWidth()
                // This mirrors mode 0, but SubmitTextAction gets mode 2, so the onboarding-note
                // event is logged instead of the add-note one.
                impl.startReplaceableGroup(563691251)
                val doneInvalid = impl.changedInstance(onSubmit) or impl.changed(text)
                var cachedDone = impl.rememberedValue()
                if (doneInvalid || cachedDone === empty) {
                    cachedDone = SubmitTextAction(onSubmit, text, 2)
                    impl.updateRememberedValue(cachedDone)
                }
                val onDone = cachedDone as () -> Unit
                impl.endReplaceableGroup()
                PrimaryButton(48, 0, impl, doneModifier, doneText, onDone, enabled)
                val skipText = components.Components.stringResource(R.string.action_save_and_skip, impl)
                val skipModifier = Modifier.fillMaxWidth()
                impl.startReplaceableGroup(563691844)
                val skipInvalid = impl.changedInstance(onSubmit)
                val cachedSkip = impl.rememberedValue()
                // The first argument is 7 here versus 6 in mode 0; the rest of the skip handler
                // path is identical.
                val onSkip = (if (skipInvalid || cachedSkip === empty) io.ktor.client.plugins.LayoutOutlines.u(7, onSubmit, impl) else cachedSkip) as () -> Unit
                impl.endReplaceableGroup()
                SecondaryButton(432, 0, impl, skipModifier, skipText, onSkip, true)
                io.ktor.client.plugins.LayoutOutlines.endGroups(impl, false, true, false, false)
            }
        }
    }
}
