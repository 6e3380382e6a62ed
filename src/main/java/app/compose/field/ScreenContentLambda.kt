package app.compose.field

import androidx.compose.foundation.layout.Box
import app.compose.compiled.CompiledSizes as c_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.telnozo.seltaria.R
import app.navigation.ScreenContentLambda as NavScreenContentLambda
import app.onboarding3.OnboardingTrackingAction
import app.seltaria.core.GlobalHelper
import app.compose.field.TrackedActions as Converters
import app.layout.TopBarParts
import app.compose.field.FieldRows as m3_2
import app.compose.field.FieldRows as h3_2
import app.support.DateConverters
import app.ui.editor.ComposeHelpersKt as EditorHelpers
import app.ui.ChatScriptBuilder

/**
 * kind picks which control renderScreen draws, and every branch wires in the same callback. Any
 * value outside 0..28 falls to else, the stats top bar.
 */
class ScreenContentLambda(private val callback: () -> Unit, private val kind: Int) {
    @Composable
    fun renderScreen(): Unit = when (kind) {
        0 -> TopBarParts.CloseButton(callback)
        1 -> h3_2.m(DateConverters.stringResource(R.string.action_add_new), false, true, callback)
        2 -> h3_2.m(DateConverters.stringResource(R.string.action_more_emotions), false, false, callback)
        3 -> Box(contentAlignment = GlobalHelper.CENTER) {
            // This is the navigation package's ScreenContentLambda with kind 2, not kind 2 of this
            // class.
            NavScreenContentLambda(callback, 2)(this, currentComposer, 0)
        }
        4 -> m3_2.i(callback)
        5 -> {
            // The composer is read before remember so the cached action holds the composer of this
            // call.
            val composer = currentComposer
            // Keyed on callback, so the wrapper is rebuilt only when callback changes and keeps
            // its identity across recompositions.
            TopBarParts.CloseButton(callback = remember(callback) { Converters.createAction(callback, 20, composer) })
        }
        // Each TopBar kind nests another instance for its leading control: 6 uses 5, 12 uses 11,
        // 14 uses 13, and so on, with else using 28. Renumbering a kind means updating its pair.
        6 -> TopBarParts.TopBar(DateConverters.stringResource(R.string.history_view_title), content = { ScreenContentLambda(kind = 5, callback = callback).renderScreen() })
        7 -> ChatScriptBuilder.TextButton(text = DateConverters.stringResource(R.string.action_got_it), onClick = callback)
        8 -> {
            val composer = currentComposer
            ChatScriptBuilder.PrimaryButton(c_2.e(Modifier), DateConverters.stringResource(R.string.action_continue), remember(callback) { Converters.createAction(callback, 27, composer) }, true)
        }
        9 -> {
            val composer = currentComposer
            ChatScriptBuilder.PrimaryButton(c_2.e(Modifier), DateConverters.stringResource(R.string.action_continue), remember(callback) { Converters.createAction(callback, 28, composer) }, true)
        }
        // The second OnboardingTrackingAction argument differs per branch (0, 1, 2, 5 to 10).
        // Swapping these values changes which action each button gets.
        10 -> ChatScriptBuilder.PrimaryButton(c_2.e(Modifier), DateConverters.stringResource(R.string.action_got_it), remember(callback) { OnboardingTrackingAction(callback, 0) }, true)
        11 -> TopBarParts.IconButton(EditorHelpers.painterResource(R.drawable.ic_back), remember(callback) { OnboardingTrackingAction(callback, 1) })
        // Only this TopBar passes the extra true argument.
        12 -> TopBarParts.TopBar(DateConverters.stringResource(R.string.settings_my_favorites_title), content = { ScreenContentLambda(kind = 11, callback = callback).renderScreen() }, true)
        13 -> TopBarParts.IconButton(EditorHelpers.painterResource(R.drawable.ic_back), remember(callback) { OnboardingTrackingAction(callback, 2) })
        14 -> TopBarParts.TopBar(DateConverters.stringResource(R.string.settings_manage_subscription_title), content = { ScreenContentLambda(kind = 13, callback = callback).renderScreen() })
        15 -> TopBarParts.IconButton(EditorHelpers.painterResource(R.drawable.ic_back), remember(callback) { OnboardingTrackingAction(callback, 5) })
        16 -> TopBarParts.TopBar(DateConverters.stringResource(R.string.my_own_triggers_title), content = { ScreenContentLambda(kind = 15, callback = callback).renderScreen() })
        17 -> TopBarParts.IconButton(EditorHelpers.painterResource(R.drawable.ic_back), remember(callback) { OnboardingTrackingAction(callback, 6) })
        18 -> TopBarParts.TopBar(DateConverters.stringResource(R.string.settings_personal_data_section_title), content = { ScreenContentLambda(kind = 17, callback = callback).renderScreen() })
        19 -> TopBarParts.IconButton(EditorHelpers.painterResource(R.drawable.ic_back), remember(callback) { OnboardingTrackingAction(callback, 7) })
        20 -> TopBarParts.TopBar(DateConverters.stringResource(R.string.settings_daily_reminders_title), content = { ScreenContentLambda(kind = 19, callback = callback).renderScreen() })
        21 -> TopBarParts.CloseButton(callback = remember(callback) { OnboardingTrackingAction(callback, 8) })
        22 -> TopBarParts.TopBar(DateConverters.stringResource(R.string.settings_view_title), content = { ScreenContentLambda(kind = 21, callback = callback).renderScreen() })
        // Kind 23 passes callback directly, with no wrapper and no remember.
        23 -> TopBarParts.IconButton(EditorHelpers.painterResource(R.drawable.ic_back), callback)
        24 -> TopBarParts.IconButton(EditorHelpers.painterResource(R.drawable.ic_back), remember(callback) { OnboardingTrackingAction(callback, 9) })
        25 -> TopBarParts.TopBar(DateConverters.stringResource(R.string.settings_your_emotional_goal_title), content = { ScreenContentLambda(kind = 24, callback = callback).renderScreen() })
        // Kinds 26 and 27 render the same thing.
        26 -> ChatScriptBuilder.ActionButton(callback)
        27 -> ChatScriptBuilder.ActionButton(callback)
        28 -> TopBarParts.CloseButton(callback = remember(callback) { OnboardingTrackingAction(callback, 10) })
        else -> TopBarParts.TopBar(DateConverters.stringResource(R.string.stats_view_title), content = { ScreenContentLambda(kind = 28, callback = callback).renderScreen() })
    }
}
