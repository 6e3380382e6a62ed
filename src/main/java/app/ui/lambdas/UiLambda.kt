package app.ui.lambdas

import app.subscription.BillingManager
import app.subscription.state.TransactionAction
import app.util.Helpers
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.models.StoreTransaction

/**
 * Shared body of small lambdas, selected by [kind]. Kind 13 is a purchase's success callback:
 * [first] is the package bought, [second] the screen's analytics event; the finished purchase is
 * relayed to the billing listeners.
 */
class UiLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            13 -> {
                val transaction = p1 as StoreTransaction
                Helpers.log("BillingManager", "onSuccess -> " + (first as Package).product.id + " from " + second)
                for (listener in BillingManager.listeners) {
                    listener.onBillingState(TransactionAction(transaction))
                }
            }
        }
    }
}
