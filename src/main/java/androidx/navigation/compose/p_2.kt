package androidx.navigation.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.telnozo.seltaria.MainActivity
import kotlin.jvm.internal.Ref

/** The home route's content (kind 1), under the name the graph imports (not a function of the library). */
fun p_2(kind: Int, activity: MainActivity, moodId: Ref.ObjectRef<String?>): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    app.routes.HomeRoute(kind, activity, moodId)
