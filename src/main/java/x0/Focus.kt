package x0

// Focus types under the names compiled-form code casts to.

typealias m_2 = androidx.compose.ui.focus.FocusRequester
typealias f_2 = androidx.compose.ui.focus.FocusManager
