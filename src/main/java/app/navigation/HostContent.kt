package app.navigation

import android.webkit.WebView

/** How the web pages' views are set up: with JavaScript on (the feedback forms need it). */
object HostContent {
    @JvmField
    val Default: (WebView) -> Unit = { it.settings.javaScriptEnabled = true }
}
