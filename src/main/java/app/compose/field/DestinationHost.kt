package app.compose.field

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.web.WebView
import com.google.accompanist.web.WebViewState

/** A web page's view (accompanist's WebView); [content] sets the new view up. */
@Composable
fun DestinationHost(state: WebViewState, modifier: Modifier, content: (WebView) -> Unit) {
    WebView(state, modifier, onCreated = content)
}
