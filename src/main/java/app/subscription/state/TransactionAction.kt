/*
 * DateConverters subtype built from one store transaction.
 */
package app.subscription.state

import actions.DateConverters
import com.revenuecat.purchases.models.StoreTransaction

class TransactionAction(
    transaction: StoreTransaction
) : DateConverters()
