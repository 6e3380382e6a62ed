package xa

// The theme under the names compiled-form screens read it by; the one definition is in app.theme.
typealias AppTypography = app.theme.AppTypography
typealias ThemeLocals = app.theme.ThemeLocals
typealias ThemeColors = app.theme.AppColors
