package app.ui.lambdas

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.compose
import app.compose.field.SearchState
import app.compose.picker.PickerScaffold
import app.mood.edit.MoodNavigationLambda
import app.onboarding2.ChipFlowPickerLambda
import app.subscription.BillingManager
import app.subscription.state.TransactionAction
import app.util.Helpers
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.models.StoreTransaction

/**
 * Several small lambdas in one class, chosen by [kind]; [first] and [second] are what that kind
 * captured. Kind 13 is a purchase's success callback (first = the package bought, second = the
 * screen's analytics event): the finished purchase goes to the billing listeners. Kind 24 is the
 * onboarding's emotion picker (second = its SearchState), a composable lambda (composer, flags).
 */
class UiLambda(val kind: Int, val first: Any?, val second: Any?) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            13 -> {
                val transaction = p1 as StoreTransaction
                Helpers.log("BillingManager", "onSuccess -> " + (first as Package).product.id + " from " + second)
                for (listener in BillingManager.listeners) {
                    listener.onBillingState(TransactionAction(transaction))
                }
            }
            24 -> {
                val search = second as SearchState
                (p1 as Composer).compose {
                    PickerScaffold(
                        search,
                        Modifier.fillMaxSize(),
                        MoodNavigationLambda(3),
                        ChipFlowPickerLambda(search, 8),
                        ChipFlowPickerLambda(search, 9),
                    )
                }
            }
        }
    }
}
