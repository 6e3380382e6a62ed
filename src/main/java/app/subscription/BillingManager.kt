package app.subscription

import java.util.concurrent.CopyOnWriteArrayList

/** The listeners that purchase results are relayed to; a paywall registers while it is shown. */
object BillingManager {
    val listeners: MutableList<BillingStateListener> = CopyOnWriteArrayList()
}
