package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import b6.ScreenContentLambda
import com.google.accompanist.web.rememberWebViewState

/** A web page under a title bar with a close button (terms, privacy, help, feedback, ...). */
@Composable
fun WebPageScreen(onClose: () -> Unit, title: String, url: String) {
    val state = rememberWebViewState(url)
    ScreenContentLambda(title, onClose, state, 8).invoke(currentComposer, 0)
}
