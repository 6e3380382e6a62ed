package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import app.compose.compose
import kotlinx.coroutines.CoroutineScope

/** Compose runtime effects in the call form compiled-form code uses. */
object Effects {
    fun launchedEffect(key: Any?, block: suspend CoroutineScope.() -> Unit, composer: Composer) = composer.compose { LaunchedEffect(key, block) }
}
