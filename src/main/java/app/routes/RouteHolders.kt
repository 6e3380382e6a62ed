package app.routes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import app.calendar.HistoryScreen
import app.compose.compose
import app.home.HomeScreen
import app.mood.edit.MoodEditViewModel
import app.navigation.MainNavGraph
import app.navigation.NavRouteBuilder
import app.navigation.NavigationAction
import app.settings.ManageSubscriptionScreen
import app.settings.PersonalDataScreen
import app.settings.SettingsScreen
import com.telnozo.seltaria.MainActivity
import settings.SettingsItem
import java.time.LocalDate
import kotlin.jvm.internal.Ref

// The route screens in the call form the navigation (compiled form) uses: each runs one composable.
// The trailing Int parameters are the compiler's flags; the bridge leaves them out.

/** The home route's content: the home screen, with the action-bar and add-mood callbacks. */
fun HomeRoute(kind: Int, activity: MainActivity, moodId: Ref.ObjectRef<String?>): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    HomeScreen(
        { date: LocalDate -> MainNavGraph(activity, moodId, 0).invoke(date) },
        NavigationAction(activity, 6),
        NavigationAction(activity, 7),
        NavigationAction(activity, 8),
        NavigationAction(activity, 9),
        NavigationAction(activity, 10),
        moodId,
        NavRouteBuilder(activity, 3),
    )
}

object RouteScreens {
    fun StartScreen(onFinished: () -> Unit, composer: Composer, changed: Int) =
        composer.compose { app.onboarding.StartScreen(onFinished) }

    /** Settings: name and gender. */
    fun InfoScreen(onBack: () -> Unit, composer: Composer, changed: Int, default: Int) =
        composer.compose { PersonalDataScreen(onBack) }
}

object MenuScreens {
    /** The settings menu; [onItem] opens the row's target. */
    @Suppress("UNCHECKED_CAST")
    fun MenuScreen(onClose: () -> Unit, onItem: (Any?) -> Unit, composer: Composer, changed: Int, default: Int) =
        composer.compose { SettingsScreen(onClose, onItem as (SettingsItem) -> Unit) }
}

object ScreenHelpers {
    /** The month history. */
    @Suppress("UNCHECKED_CAST")
    fun ContentScreen(modifier: Any?, onBack: () -> Unit, onOpenMood: (Any?) -> Unit, viewModel: Any?, composer: Composer, changed: Int, default: Int) =
        composer.compose { HistoryScreen(onBack, onOpenMood as (String) -> Unit) }

    /** Settings: the subscription, with going premium and the store's subscription page. */
    fun OptionsScreen(onClose: () -> Unit, onGoPremium: () -> Unit, onManage: () -> Unit, composer: Composer, changed: Int) =
        composer.compose { ManageSubscriptionScreen(onClose, onGoPremium, onManage) }

    /** The [owner]'s view model of [type], made by its default factory with [extras]. */
    fun <T : ViewModel> viewModel(type: Class<T>, owner: ViewModelStoreOwner, extras: CreationExtras, composer: Composer): T {
        val factory = (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        return ViewModelProvider.create(owner.viewModelStore, factory, extras)[type.kotlin]
    }
}

object MoodEditScreens {
    fun MoodEditScreen(viewModel: MoodEditViewModel, onBack: () -> Unit, composer: Composer, changed: Int, default: Int) =
        composer.compose { app.mood.edit.MoodEditScreen(viewModel, onBack) }
}
