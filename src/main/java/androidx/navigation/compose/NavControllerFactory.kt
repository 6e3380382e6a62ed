package androidx.navigation.compose

import android.content.Context
import androidx.navigation.NavHostController

/** Makes the app's navigation controller, with the compose and dialog navigators (not a class of the library). */
class NavControllerFactory(private val context: Context, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = NavHostController(context).apply {
        navigatorProvider.addNavigator(ComposeNavigator())
        navigatorProvider.addNavigator(DialogNavigator())
    }
}
