package app.seltaria.core

/** The offerings handler, under the name the buy-annual action uses (its mode 2: buy the SKU). */
typealias ChatReply = BillingPurchaseHandler
