/*
 * Subscription state for one purchase: product ids, purchase and expiration dates, trial flag,
 * period type and billing-issue dates. The ids and three of the dates may be null.
 */
package app.subscription.state

import com.revenuecat.purchases.PeriodType
import java.util.Date

class PurchaseRecord(
    val productIds: List<String>?,
    val purchaseDate: Date,
    val expirationDate: Date?,
    val isTrial: Boolean,
    val periodType: PeriodType,
    val billingIssueDate: Date?,
    val gracePeriodEndDate: Date?
) : SubscriptionState()
