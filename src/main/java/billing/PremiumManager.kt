package billing

// The premium state under the names the billing callers import.

typealias PremiumManager = app.assistant.PremiumManager
typealias BillingManager = app.assistant.PremiumManager
