/*
 * Renders one of many small Compose controls, such as close, back and text buttons, chips and top
 * bars, chosen by an integer kind and each wired to the same callback. The top-bar kinds (6, 12,
 * 14, 16, 18, 20, 22, 25 and else) draw their button by building a new CallbackControl with a
 * paired kind. For example, kind 14 draws the subscription title bar, and its back button comes
 * from kind 13. Several kinds wrap the callback in a tracking action held by remember(callback),
 * so the wrapper is rebuilt only when the callback changes.
 */
package app.compose.field

import androidx.compose.foundation.layout.Box
import app.compose.compiled.CompiledSizes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.telnozo.seltaria.R
import app.navigation.ScreenContentLambda as NavScreenContentLambda
import app.onboarding3.OnboardingTrackingAction
import app.seltaria.core.GlobalHelper
import app.layout.TopBarParts
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.painterResource
import app.ui.ScreenButtons

/**
 * kind picks which control render draws, and every branch wires in the same callback. Any
 * value outside 0..28 falls to else, the stats top bar.
 */
class CallbackControl(private val callback: () -> Unit, private val kind: Int) {
    /**
     * kind is fixed in the constructor, so a given instance always draws the same branch, and
     * render must be called from within composition.
     */
    @Composable
    fun render(): Unit = when (kind) {
        0 -> TopBarParts.CloseButton(callback)
        1 -> FieldRows.chip(stringResource(R.string.action_add_new), false, true, callback)
        2 -> FieldRows.chip(stringResource(R.string.action_more_emotions), false, false, callback)
        3 -> Box(contentAlignment = GlobalHelper.CENTER) {
            // The lambda is built from callback and 2, then invoked directly with this BoxScope,
            // the current composer and 0, so it draws centred inside the Box.
            NavScreenContentLambda(callback, 2)(this, currentComposer, 0)
        }
        4 -> FieldRows.lightBall(callback)
        5 -> {
            // The composer is read here, outside remember, because the remember block captures it
            // for createAction.
            val composer = currentComposer
            // 20 goes to createAction unchanged, and kinds 8 and 9 pass 27 and 28 the same way.
            TopBarParts.CloseButton(callback = remember(callback) { TrackedActions.createAction(callback, 20, composer) })
        }
        // Kind 5 supplies the tracked close button shown in the history top bar.
        6 -> TopBarParts.TopBar(stringResource(R.string.history_view_title), content = { CallbackControl(kind = 5, callback = callback).render() })
        7 -> ScreenButtons.TextButton(text = stringResource(R.string.action_got_it), onClick = callback)
        8 -> {
            val composer = currentComposer
            ScreenButtons.PrimaryButton(CompiledSizes.fillMaxWidth(Modifier), stringResource(R.string.action_continue), remember(callback) { TrackedActions.createAction(callback, 27, composer) }, true)
        }
        9 -> {
            val composer = currentComposer
            ScreenButtons.PrimaryButton(CompiledSizes.fillMaxWidth(Modifier), stringResource(R.string.action_continue), remember(callback) { TrackedActions.createAction(callback, 28, composer) }, true)
        }
        // The index given to OnboardingTrackingAction differs per kind: 0 here, then 1, 2, 5, 6,
        // 7, 8, 9 and 10 for kinds 11, 13, 15, 17, 19, 21, 24 and 28.
        10 -> ScreenButtons.PrimaryButton(CompiledSizes.fillMaxWidth(Modifier), stringResource(R.string.action_got_it), remember(callback) { OnboardingTrackingAction(callback, 0) }, true)
        11 -> TopBarParts.IconButton(painterResource(R.drawable.ic_back), remember(callback) { OnboardingTrackingAction(callback, 1) })
        // This is the only top bar here that passes the extra trailing true.
        12 -> TopBarParts.TopBar(stringResource(R.string.settings_my_favorites_title), content = { CallbackControl(kind = 11, callback = callback).render() }, true)
        13 -> TopBarParts.IconButton(painterResource(R.drawable.ic_back), remember(callback) { OnboardingTrackingAction(callback, 2) })
        14 -> TopBarParts.TopBar(stringResource(R.string.settings_manage_subscription_title), content = { CallbackControl(kind = 13, callback = callback).render() })
        15 -> TopBarParts.IconButton(painterResource(R.drawable.ic_back), remember(callback) { OnboardingTrackingAction(callback, 5) })
        16 -> TopBarParts.TopBar(stringResource(R.string.my_own_triggers_title), content = { CallbackControl(kind = 15, callback = callback).render() })
        17 -> TopBarParts.IconButton(painterResource(R.drawable.ic_back), remember(callback) { OnboardingTrackingAction(callback, 6) })
        18 -> TopBarParts.TopBar(stringResource(R.string.settings_personal_data_section_title), content = { CallbackControl(kind = 17, callback = callback).render() })
        19 -> TopBarParts.IconButton(painterResource(R.drawable.ic_back), remember(callback) { OnboardingTrackingAction(callback, 7) })
        20 -> TopBarParts.TopBar(stringResource(R.string.settings_daily_reminders_title), content = { CallbackControl(kind = 19, callback = callback).render() })
        21 -> TopBarParts.CloseButton(callback = remember(callback) { OnboardingTrackingAction(callback, 8) })
        22 -> TopBarParts.TopBar(stringResource(R.string.settings_view_title), content = { CallbackControl(kind = 21, callback = callback).render() })
        // Unlike the other back buttons, kind 23 hands the bare callback over with no tracking
        // wrapper.
        23 -> TopBarParts.IconButton(painterResource(R.drawable.ic_back), callback)
        24 -> TopBarParts.IconButton(painterResource(R.drawable.ic_back), remember(callback) { OnboardingTrackingAction(callback, 9) })
        25 -> TopBarParts.TopBar(stringResource(R.string.settings_your_emotional_goal_title), content = { CallbackControl(kind = 24, callback = callback).render() })
        26 -> ScreenButtons.NextButton(callback)
        // Kinds 26 and 27 draw the identical NextButton.
        27 -> ScreenButtons.NextButton(callback)
        28 -> TopBarParts.CloseButton(callback = remember(callback) { OnboardingTrackingAction(callback, 10) })
        else -> TopBarParts.TopBar(stringResource(R.string.stats_view_title), content = { CallbackControl(kind = 28, callback = callback).render() })
    }
}
