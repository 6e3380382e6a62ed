package host

import android.Manifest
import android.hardware.biometrics.BiometricManager
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import com.telnozo.seltaria.SeltariaApp
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.util.ReflectionHelpers

/**
 * SeltariaApp as Robolectric runs it (robolectric.properties), on a device with a fingerprint
 * enrolled: first grants what a device grants at install (the manifest's normal permissions), which
 * Robolectric leaves denied, then runs the manifest's startup provider, as a device does before
 * the application's onCreate. Robolectric makes no providers, and keeps the libraries' statics from
 * one test to the next: a new application here is a new process, so the provider starts afresh.
 */
class HostApplication : SeltariaApp() {
    override fun onCreate() {
        shadowOf(this).grantPermissions(
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.WAKE_LOCK,
            Manifest.permission.RECEIVE_BOOT_COMPLETED,
            Manifest.permission.USE_BIOMETRIC,
        )
        Shadow.extract<ShadowBiometricManager>(getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        ReflectionHelpers.setStaticField(AppInitializer::class.java, "sInstance", null)
        WorkManagerImpl.setDelegate(null) // WorkManager keeps its one instance: it refuses a second
        val process = ProcessLifecycleOwner.get() // as a new process's: no activity yet, none paused
        listOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true)
            .forEach { (field, value) -> ReflectionHelpers.setField(process, field, value) }
        Robolectric.setupContentProvider(InitializationProvider::class.java, "$packageName.androidx-startup")
        super.onCreate()
    }
}
