package xa

import app.theme.AppColors
import app.theme.LocalAppTypography

// The theme's local, typography and text colour under the names compiled-form code reads.

object g_2 {
    val d get() = LocalAppTypography
}

typealias d_2 = app.theme.AppTypography

object a {
    val i get() = AppColors.textPrimary
}
