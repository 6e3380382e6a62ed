package app.lifecycle

/** The lifecycle effect of the navigation host (kind 1: the app lock's observer), under the name it is made by. */
typealias LifecycleEffectLambda = app.premium.PremiumLambda
