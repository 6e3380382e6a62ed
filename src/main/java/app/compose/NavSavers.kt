package app.compose

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.saveable.SaverScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavControllerFactory
import kotlinx.coroutines.flow.StateFlow

/** How the navigation controller is saved: its back stack as a bundle. */
object NavSaverLambdas {
    @JvmField
    val SAVE: SaverScope.(NavHostController) -> Bundle? = { it.saveState() }
}

/** Restores a saved navigation controller for [context] (kind 15). */
class RestoreNavController(private val kind: Int, private val context: Context) : (Bundle) -> NavHostController? {
    override fun invoke(saved: Bundle): NavHostController? = (NavControllerFactory(context, 0).invoke() as NavHostController).apply { restoreState(saved) }
}

/** A flow's current value as compose state, for compiled-form callers. */
object FlowStates {
    fun <T> collectAsState(flow: StateFlow<T>, composer: Composer) = composer.composeValue { flow.collectAsState() }
}
