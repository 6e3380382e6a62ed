package f4

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder

// Navigation's builder types and the string argument type under the names compiled-form code uses.

typealias f0_2 = NavOptionsBuilder
typealias s0_2 = PopUpToBuilder
typealias g_2 = NavArgumentBuilder

object n0_2 {
    val j: NavType<String?> get() = NavType.StringType
}
