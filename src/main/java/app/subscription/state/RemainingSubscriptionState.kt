/*
 * Value holder pairing a day count with a shown date; equality, hashing and text all use both
 * fields.
 */
package app.subscription.state

import java.util.Date

class RemainingSubscriptionState(
    val daysLeft: Int,
    val showedDate: Date
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemainingSubscriptionState) return false
        if (showedDate != other.showedDate) return false
        return daysLeft == other.daysLeft
    }

    override fun hashCode(): Int {
        // daysLeft + 31 × date hash, so daysLeft 5 with date hash 2 gives 67. Equal objects always
        // hash alike.
        return daysLeft.hashCode() + showedDate.hashCode() * 31
    }

    override fun toString(): String {
        return "RemainingSubscriptionState(showedDate=$showedDate, daysLeft=$daysLeft)"
    }
}
