package insets

import android.view.Window
import androidx.core.view.WindowCompat

/**
 * The window's system bars, under the names compiled-form code uses per SDK level (one class on the
 * library's compat controller): [applyStyle] gives the light theme's dark bar icons.
 */
class InsetsControllerApi30(private val window: Window) {
    fun applyStyle() {
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.isAppearanceLightStatusBars = true
        controller.isAppearanceLightNavigationBars = true
    }
}

typealias InsetsControllerApi26 = InsetsControllerApi30

typealias InsetsControllerLegacy = InsetsControllerApi30
