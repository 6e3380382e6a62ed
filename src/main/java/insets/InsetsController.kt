package insets

import android.view.Window
import androidx.core.view.WindowCompat

/**
 * The window's system bars, through the library's compat controller (compiled-form code picks one
 * per SDK level; this one serves them all): [applyStyle] gives the light theme's dark bar icons.
 */
class InsetsController(private val window: Window) {
    fun applyStyle() {
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.isAppearanceLightStatusBars = true
        controller.isAppearanceLightNavigationBars = true
    }
}
