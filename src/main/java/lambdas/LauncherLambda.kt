package lambdas

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.activity.compose.ManagedActivityResultLauncher

/**
 * "I'm ready" on the notification page: where notifications still need the user's permission, it
 * is asked for (and [asked] set); else [onDone] goes on.
 */
class LauncherLambda(
    private val context: Context,
    private val onDone: () -> Unit,
    private val launcher: ManagedActivityResultLauncher<String, Boolean>,
    private val asked: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val granted = Build.VERSION.SDK_INT < 33 ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        if (granted) {
            onDone()
        } else {
            (asked as MutableState<Boolean>).value = true
            launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
}
