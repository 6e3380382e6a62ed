package app.compose.field

/** The "got it" action content, under the name the navigation's button lambdas import. */
typealias ActionContentLambda = app.seltaria.stats.ActionContentLambda
