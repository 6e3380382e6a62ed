package app.datastore

import android.app.Activity
import com.telnozo.seltaria.MainActivity

/**
 * A check on a started activity, by kind. Kind 11 (BillingLifecycle's, the one kind built): the
 * activity is MainActivity.
 */
class DeferredAction(val kind: Int, val activity: Activity) : () -> Boolean {
    override fun invoke(): Boolean = activity is MainActivity
}
