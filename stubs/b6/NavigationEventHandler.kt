// Stand-in for accompanist-webview's WebViewNavigator and its internal handleNavigationEvents
// (the navigator's loop over the web view's navigation events), which the copied
// b6.WebViewLoadCoroutine runs.
package b6

import android.webkit.WebView
import kotlin.coroutines.Continuation

fun interface NavigationEventHandler {
    fun handleNavigationEvents(webView: WebView, continuation: Continuation<Any?>): Any?
}
