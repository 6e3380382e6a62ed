package u0

// The modifier and alignment types under the names compiled code casts to.

typealias m_2 = androidx.compose.ui.Modifier

typealias c_2 = androidx.compose.ui.Alignment
