package app.home

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import app.navigation.MainNavGraph
import app.navigation.NavRouteBuilder
import app.navigation.NavigationAction
import app.screen.ScreenComposables
import com.telnozo.seltaria.MainActivity
import kotlin.jvm.internal.Ref

/**
 * The "home/main" route: history, stats, settings, premium and the assistant open their routes, a
 * check-in opens its edit route and a chosen date the add route.
 */
@Composable
fun HomeRoute(activity: MainActivity, moodId: Ref.ObjectRef<String?>) {
    ScreenComposables.Screen(
        viewModel(),
        NavigationAction(activity, 6),
        NavigationAction(activity, 7),
        NavigationAction(activity, 8),
        NavigationAction(activity, 9),
        NavRouteBuilder(activity, 3),
        MainNavGraph(activity, moodId, 0),
        NavigationAction(activity, 10),
    )
}
