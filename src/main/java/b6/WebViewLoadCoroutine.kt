package b6

import android.webkit.WebView

// Suspend block that hands the web view to the navigator; that call never returns normally.
class WebViewLoadCoroutine(
    val loader: w_2,
    val webView: WebView,
    completion: gb.d_2?,
) : ib.h_2(2, completion), (Any?, Any?) -> Any? {
    /**
     * 0 means not started and 1 means waiting in the loader; any other value makes invokeSuspend
     * throw.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: gb.d_2): gb.d_2 =
        WebViewLoadCoroutine(loader, webView, completion)

    override fun invoke(scope: Any?, completion: Any?): Any? {
        (create(scope, completion as gb.d_2) as WebViewLoadCoroutine).invokeSuspend(cb.v_2.a)
        // invoke always reports suspension and ignores what invokeSuspend returned.
        return hb.a.COROUTINE_SUSPENDED
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = hb.a.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            y6.g_2.m0(result)
            throw androidx.fragment.app.o_2(null)
        }
        y6.g_2.m0(result)
        // label is set before the loader call so a resume during that call already sees state 1.
        label = 1
        loader.a(webView, this)
        return suspended
    }
}
