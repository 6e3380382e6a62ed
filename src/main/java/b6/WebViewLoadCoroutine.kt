/*
 * A two-argument suspend block: on its first step it sets label to 1, passes its web view and
 * itself as continuation to handleNavigationEvents, and reports suspension. On a resume at label 1
 * it rethrows any failure and otherwise throws NothingValueException.
 */
package b6

import android.webkit.WebView
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Suspend block that hands the web view to the navigator; that call never returns normally.
class WebViewLoadCoroutine(
    val loader: NavigationEventHandler,
    val webView: WebView,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        WebViewLoadCoroutine(loader, webView, completion)

    override fun invoke(scope: Any?, completion: Any?): Any? {
        (create(scope, completion as Continuation<Any?>) as WebViewLoadCoroutine).invokeSuspend(Unit)
        return COROUTINE_SUSPENDED
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                // Any label other than 0 or 1 means the block was resumed before it was started.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            runtime.Results.throwOnFailure(result)
            throw NothingValueException(null)
        }
        runtime.Results.throwOnFailure(result)
        label = 1
        loader.handleNavigationEvents(webView, this)
        return suspended
    }
}
