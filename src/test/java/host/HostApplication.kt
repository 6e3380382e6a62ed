package host

import android.Manifest
import com.telnozo.seltaria.SeltariaApp
import org.robolectric.Shadows.shadowOf

/**
 * SeltariaApp as Robolectric runs it (robolectric.properties): first grants what a device grants
 * at install (the manifest's normal permissions), which Robolectric leaves denied.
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
        super.onCreate()
    }
}
