package insets

import android.view.Window
import androidx.core.view.WindowCompat

/**
 * The window's system bars, through the library's compat controller, which serves every SDK level:
 * [applyStyle] gives the light theme's dark bar icons.
 */
class InsetsController(private val window: Window) {
    fun applyStyle() {
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.isAppearanceLightStatusBars = true
        controller.isAppearanceLightNavigationBars = true
    }
}
