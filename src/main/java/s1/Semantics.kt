package s1

// Semantics types under the names compiled code casts to.

typealias s_2 = androidx.compose.ui.semantics.SemanticsPropertyReceiver

typealias i_2 = androidx.compose.ui.semantics.SemanticsConfiguration
