/*
 * Draws the submit controls for a text-entry screen, with the layout chosen by mode. Mode 1 draws
 * one Continue button. Mode 0, and any mode other than 1, builds a column with a Done button and a
 * Save-and-skip button 10 dp apart. Each primary button is enabled only while the shared text is
 * non-empty. Its click handler is a SubmitTextAction built with the matching mode number, which
 * logs an event and then passes the current text to onSubmit. Handlers are cached in the
 * composer's remembered slots, so the same instance survives recompositions until onSubmit or the
 * text state changes.
 */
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
 * Holds the submit callback, the text state that the buttons read and submit, and the mode that
 * picks both the layout and the analytics event; DelayedActionButtons builds it with the matching
 * mode.
 */
class ActionButtons(
    val onSubmit: (String) -> Unit,
    val text: MutableState<String>,
    val mode: Int,
) : (Composer, Int) -> Unit {

    /**
     * Called by the composer with change flags in changed; every branch checks those flags first
     * and then emits its nodes in a fixed order, which must stay the same between passes because
     * remembered slots are matched by position.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val alignment = Alignment.Start
        // Sentinel that rememberedValue returns for a slot never written, used below to detect the
        // first composition.
        val empty = Composer.Companion.Empty
        when (mode) {
            0 -> {
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // Column layout node holding the done and skip buttons
                val arrangement = Arrangement.spacedBy(10.dp)
                // The measure policy returned here is installed on the column node below; the
                // column must be opened before any child button is emitted.
                val measurePolicy = ComposeOutlines.startColumn(composer, -483455358, arrangement, alignment, composer, -1323940314)
                val compoundKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val nodeFactory = uinode.NodeCompanion.Constructor
                val skippableContent = app.compose.compiled.LayoutNodes.materializer(Modifier)
                if (composer.applier !is Applier<*>) {
                    util.ComposeUtils.invalidApplier()
                }
                // On the first composition inserting is true and a fresh node comes from the
                // factory; on later passes the node already in the slot table is reused.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                updater.Updater.set(composer, measurePolicy, uinode.NodeCompanion.SetMeasurePolicy)
                updater.Updater.set(composer, localMap, uinode.NodeCompanion.SetResolvedCompositionLocals)
                val setCompoundKeyHash = uinode.NodeCompanion.SetCompositeKeyHash
                // The key hash is written only on insertion or when the stored value differs, so
                // an unchanged hash is not re-applied on every pass.
                if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                    io.ktor.client.plugins.LayoutOutlines.setKeyHash(compoundKeyHash, composer, compoundKeyHash, setCompoundKeyHash)
                }
                ComposeOutlines.startContent(composer, skippableContent, composer, 0, 2058660585)
                val doneText = components.Components.stringResource(R.string.action_done, composer)
                // Reading text.value here ties the branch to the text state, so typing recomposes
                // it; an empty string disables Done, and a single character enables it.
                val enabled = text.value.length > 0
                val doneModifier = Modifier.fillMaxWidth()
                // The replaceable group gives the cached handler its own slot; the keys differ
                // between the Done and skip groups and between branches, so their remembered
                // values never mix.
                composer.startReplaceableGroup(2067550066)
                // The handler is rebuilt when onSubmit is a different instance, when the text
                // state object changed, or on first composition while the slot still holds the
                // sentinel; otherwise the remembered SubmitTextAction is reused, keeping onClick
                // stable for PrimaryButton.
                val doneInvalid = composer.changedInstance(onSubmit) or composer.changed(text)
                var cachedDone = composer.rememberedValue()
                if (doneInvalid || cachedDone === empty) {
                    // Mode 0 makes the Done tap log the add-note event before submitting.
                    cachedDone = SubmitTextAction(onSubmit, text, 0)
                    composer.updateRememberedValue(cachedDone)
                }
                val onDone = cachedDone as () -> Unit
                composer.endReplaceableGroup()
                PrimaryButton(48, 0, composer, doneModifier, doneText, onDone, enabled)
                val skipText = components.Components.stringResource(R.string.action_save_and_skip, composer)
                val skipModifier = Modifier.fillMaxWidth()
                composer.startReplaceableGroup(2067550588)
                val skipInvalid = composer.changedInstance(onSubmit)
                val cachedSkip = composer.rememberedValue()
                // Only a change of onSubmit invalidates the skip handler, because it does not read
                // the text; when the slot is empty or stale, the handler comes from
                // LayoutOutlines.u with 6 and onSubmit.
                val onSkip = (if (skipInvalid || cachedSkip === empty) io.ktor.client.plugins.LayoutOutlines.u(6, onSubmit, composer) else cachedSkip) as () -> Unit
                composer.endReplaceableGroup()
                // The skip button is always enabled, even when the text is empty.
                SecondaryButton(432, 0, composer, skipModifier, skipText, onSkip, true)
                io.ktor.client.plugins.LayoutOutlines.endGroups(composer, false, true, false, false)
            }
            // Mode 1 opens no column node; it draws a single full-width Continue button whose
            // handler logs the user-name screen event.
            1 -> {
                if ((changed and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val continueText = components.Components.stringResource(R.string.action_continue, composer)
                val enabled = text.value.length > 0
                val continueModifier = Modifier.fillMaxWidth()
                composer.startReplaceableGroup(1326802463)
                val continueInvalid = composer.changedInstance(onSubmit) or composer.changed(text)
                var cachedContinue = composer.rememberedValue()
                if (continueInvalid || cachedContinue === empty) {
                    cachedContinue = SubmitTextAction(onSubmit, text, 1)
                    composer.updateRememberedValue(cachedContinue)
                }
                val onContinue = cachedContinue as () -> Unit
                composer.endReplaceableGroup()
                PrimaryButton(48, 0, composer, continueModifier, continueText, onContinue, enabled)
            }
            else -> {
                // Any mode other than 0 and 1 repeats the mode 0 layout, but with its own group
                // keys, SubmitTextAction mode 2 for the onboarding note event, and 7 instead of 6
                // passed to LayoutOutlines.u.
                if ((changed and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // Column layout node holding the done and skip buttons
                val arrangement = Arrangement.spacedBy(10.dp)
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
                val doneText = components.Components.stringResource(R.string.action_done, composer)
                val enabled = text.value.length > 0
                val doneModifier = Modifier.fillMaxWidth()
                composer.startReplaceableGroup(563691251)
                val doneInvalid = composer.changedInstance(onSubmit) or composer.changed(text)
                var cachedDone = composer.rememberedValue()
                if (doneInvalid || cachedDone === empty) {
                    cachedDone = SubmitTextAction(onSubmit, text, 2)
                    composer.updateRememberedValue(cachedDone)
                }
                val onDone = cachedDone as () -> Unit
                composer.endReplaceableGroup()
                PrimaryButton(48, 0, composer, doneModifier, doneText, onDone, enabled)
                val skipText = components.Components.stringResource(R.string.action_save_and_skip, composer)
                val skipModifier = Modifier.fillMaxWidth()
                composer.startReplaceableGroup(563691844)
                val skipInvalid = composer.changedInstance(onSubmit)
                val cachedSkip = composer.rememberedValue()
                val onSkip = (if (skipInvalid || cachedSkip === empty) io.ktor.client.plugins.LayoutOutlines.u(7, onSubmit, composer) else cachedSkip) as () -> Unit
                composer.endReplaceableGroup()
                SecondaryButton(432, 0, composer, skipModifier, skipText, onSkip, true)
                io.ktor.client.plugins.LayoutOutlines.endGroups(composer, false, true, false, false)
            }
        }
    }
}
