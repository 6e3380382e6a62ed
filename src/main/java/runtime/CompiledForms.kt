package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import app.compose.compose
import kotlinx.coroutines.CoroutineScope

// The Compose runtime's types and effects under the names compiled-form code imports them by.

typealias j_2 = androidx.compose.runtime.Composer

typealias l1_2<T> = androidx.compose.runtime.MutableState<T>

typealias s3_2<T> = androidx.compose.runtime.State<T>

/** LaunchedEffect in the call form compiled-form code uses. */
object v0_2 {
    fun d(key: Any?, block: suspend CoroutineScope.() -> Unit, composer: Composer) = composer.compose { LaunchedEffect(key, block) }
}
