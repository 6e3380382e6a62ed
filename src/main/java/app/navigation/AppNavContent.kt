package app.navigation

import components.WindowInsetsHolder
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import app.assistant.AppUsageStore
import app.compose.ComposeHelpers
import util.ComposeUtils
import app.compose.RestoreNavController
import app.compose.Effects
import app.compose.FlowStates
import app.compose.NavSaverLambdas
import androidx.compose.runtime.saveable.Saver
import app.effects.ActivityEffectLambda
import app.lifecycle.LifecycleEffectLambda
import app.theme.AppTheme
import app.ui.AppComposables
import com.telnozo.seltaria.MainActivity
import com.telnozo.seltaria.core.managers.AppLockManager
import kotlin.jvm.internal.Ref

@OptIn(InternalComposeApi::class)
class AppNavContent(
    val activity: MainActivity,
    val moodId: Ref.ObjectRef<*>,
    val kind: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> renderContent(composer, changed)
            else -> renderContent(composer, changed)
        }
    }

    fun renderContent(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // When the changed bits masked by 0xb equal 2 and the composer allows it, the
                // whole group is skipped.
                if ((changed and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val navigators = arrayOf<Navigator<*>>()
                composer.startReplaceableGroup(-312215566)
                val context = composer.consume(LocalContext)
                // The navigators array is always empty, so the remember inputs stay the same
                // between recompositions.
                val inputs = navigators.copyOf()
                // The controller is saved through NavSaverLambdas.SAVE and rebuilt with the
                // context, so it survives state restoration.
                val navController = ComposeHelpers.rememberSaveable(
                    inputs,
                    Saver(NavSaverLambdas.SAVE, RestoreNavController(15, context)),
                    androidx.navigation.compose.o_2(context, 0),
                    composer,
                    4,
                ) as NavHostController
                composer.endReplaceableGroup()
                // Stored on the activity first. The nav host below reads it back from there.
                activity.navController = navController
                val unlockState = FlowStates.collectAsState(AppLockManager.unlockState, composer)
                Effects.disposableEffect(
                    composer.consume(LocalLifecycleOwner),
                    LifecycleEffectLambda(1, activity, unlockState),
                    composer,
                )
                val navHostController = activity.navController
                val preferences = AppUsageStore.preferences
                // A missing flag counts as false, so a first run starts at "welcome".
                val startDest = if (preferences.getBoolean("onboarding_finished", false))
                    "home"
                else
                    "welcome"
                composer.startReplaceableGroup(-675090670)
                val insets = WindowInsetsHolder.current(composer)
                composer.endReplaceableGroup()
                AppComposables.navHost(
                    navHostController,
                    startDest,
                    Modifier.windowInsetsPadding(insets.safeDrawing),
                    null, null, null, null, null, null,
                    NavGraphBuilderLambda(activity, moodId, 2),
                    composer,
                    8, 504
                )
                // Runs after every successful composition of this group.
                Effects.sideEffect(ActivityEffectLambda(20, moodId, activity), composer)
                // Lock screen is drawn over the navigation while the app is locked
                if (unlockState.value) {
                    AppComposables.lockOverlay(composer, 0)
                }
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // Theme wraps a new kind-0 instance, so all navigation content gets the theme.
                AppTheme.theme(
                    ComposeUtils.composableLambda(composer, 1964687544, AppNavContent(activity, moodId, 0)),
                    composer,
                    6
                )
            }
        }
    }
}
