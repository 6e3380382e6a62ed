package j0

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer

// The Compose runtime's types under the names compiled-form code casts to.

typealias a0_2 = Composer

typealias d_2 = Applier<*>
