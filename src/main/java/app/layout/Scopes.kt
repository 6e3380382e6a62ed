package app.layout

// The layout scopes the navigation's button lambdas run in, under the names they cast to.

typealias ContentScope = androidx.compose.foundation.layout.ColumnScope
typealias ConstraintsScope = androidx.compose.foundation.layout.BoxScope
