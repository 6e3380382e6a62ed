/*
 * Reacts to the outcome of a restore-purchase request by clearing the shared loading flag, then
 * showing a toast and logging an analytics event tagged with the origin. A restored subscription
 * also runs the success callback. Outcomes of any type other than the two handled here only clear
 * the flag.
 */
package app.store.restore

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import analytics.Analytics
import analytics.AnalyticsEvent
import app.common.PurchaseOutcome
import app.telnozo.seltaria.R
import app.subscription.state.ErrorCodeResult
import app.subscription.state.NoPurchase
import app.subscription.state.PurchaseResult
import app.subscription.state.PurchaseResultCallback

class RestorePurchaseCallback(
    private val origin: AnalyticsEvent,
    private val context: Context,
    private val onPurchaseSuccess: () -> Unit,
    private val loadingState: MutableState<Boolean>,
) : PurchaseResultCallback {

    override fun onRestoreResult(purchaseResult: PurchaseOutcome) {
        // Cleared first so the loading indicator stops whatever the outcome, including unhandled
        // outcome types.
        loadingState.value = false
        if (purchaseResult is PurchaseResult) {
            // A restored result without a purchase counts as nothing to restore.
            val purchaseToken: NoPurchase? = purchaseResult.appPurchase as? NoPurchase
            // Null means the restored purchase is something other than NoPurchase, so it is
            // treated as a real subscription.
            if (purchaseToken == null) {
                Analytics.logEvent(arrayOf(origin, AnalyticsEvent.Separator, AnalyticsEvent.RestoreOk), mapOf(
                    Pair("Purchase", "Subscription"), Pair("Origin", origin)))
                Toast.makeText(context, context.getString(R.string.store_manager_success_restore_subscription), Toast.LENGTH_SHORT).show()
                onPurchaseSuccess.invoke()
            } else {
                // Also logged under RestoreOk; only the Purchase parameter, None instead of
                // Subscription, tells this case apart from a success.
                Analytics.logEvent(arrayOf(origin, AnalyticsEvent.Separator, AnalyticsEvent.RestoreOk), mapOf(
                    Pair("Purchase", "None"), Pair("Origin", origin)))
                Toast.makeText(context, context.getString(R.string.store_manager_error_restore_subscription), Toast.LENGTH_SHORT).show()
            }
        } else if (purchaseResult is ErrorCodeResult) {
            // Failures log RestoreFailed with the store error code in place of a Purchase
            // parameter.
            Toast.makeText(context, context.getString(R.string.store_manager_error_restore_subscription), Toast.LENGTH_SHORT).show()
            val separator: AnalyticsEvent = AnalyticsEvent.Separator
            val action: AnalyticsEvent = AnalyticsEvent.RestoreFailed
            val parameters = mapOf(
                Pair("Error", purchaseResult.errorCode),
                Pair("Origin", origin))
            Analytics.logEvent(arrayOf(origin, separator, action), parameters)
        }
    }
}
