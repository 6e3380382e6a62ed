package q

/** The composable lambdas of ComposeLambda (kind 10: a web page's body), under the name compiled-form code makes them by. */
typealias g_2 = app.support.ComposeLambda
