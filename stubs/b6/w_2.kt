// Stand-in for accompanist-webview's WebViewNavigator and its internal handleNavigationEvents
// (a: the navigator's loop over the web view's navigation events), which the copied
// b6.WebViewLoadCoroutine runs.
package b6

import android.webkit.WebView
import kotlin.coroutines.Continuation

fun interface w_2 {
    fun a(webView: WebView, continuation: Continuation<Any?>): Any?
}
