/*
 * Declares the app's palette, font families, type scale and shapes, along with the composition
 * locals that carry them. AppTheme.Content feeds these into MaterialTheme as a light colour scheme
 * and a Typography. It also provides the app's own typography, shapes and content colour, so
 * screens can read them through LocalAppTypography and LocalAppShapes. Most other members are
 * getter aliases that return the same underlying values under further names. AppTheme.theme lets
 * compiled-form callers enter this theme.
 */
package app.theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.compose

/** The app's colours: a calm light palette, dark text on a light background, one accent. */
object AppColors {
    /**
     * These fixed values are the only colour sources in AppColors. Every alias below, and each
     * top-level colour, reads one of them, so a change here reaches all those names.
     */
    val background = Color(0xFFF7F5F2)
    val surface = Color(0xFFFFFFFF)
    val textPrimary = Color(0xFF1F2430)
    val textSecondary = Color(0xFF5E6472)
    val accent = Color(0xFF4F5BD5)
    val accentLight = Color(0xFFB9BFF2)
    val muted = Color(0xFFADB2BC)
    val hint = Color(0xFF7C828D)
    val divider = Color(0xFFE4E1DC)
    val destructive = Color(0xFFC93C3C)
    val onAccent = Color(0xFFFFFFFF)

    // The same colours under the names the screens read them by.
    @get:JvmName("getTextPrimaryAlias")
    val TextPrimary get() = textPrimary
    /**
     * TextPrimary and textPrimary would both compile to a getter named getTextPrimary on the JVM.
     * The JvmName renames this one so the two do not clash, and the same applies to TextSecondary.
     */
    @get:JvmName("getTextSecondaryAlias")
    val TextSecondary get() = textSecondary
    /**
     * Getter-only aliases return the same value as the property they name. No colour of their own
     * is stored.
     */
    val text get() = textPrimary
    val textColor get() = textPrimary
    val bodyText get() = textPrimary
    val content get() = textPrimary
    val heading get() = textPrimary
    val sectionTitle get() = textPrimary
    val stickyHeaderText get() = textSecondary
    val secondary get() = textSecondary
    val highlight get() = accent
    val glow get() = accent
    val stripeTop get() = accent
    val stripeBottom get() = accentLight
    val buttonText get() = onAccent
    val premiumContent get() = textPrimary
    val sectionBackground get() = surface
    val overlay get() = surface
}

/**
 * Top-level aliases also read AppColors on each access, so they follow any change there.
 */
val TextPrimaryColor get() = AppColors.textPrimary
val PrimaryTextColor get() = AppColors.textPrimary
val TextSecondaryColor get() = AppColors.textSecondary
val SecondaryTextColor get() = AppColors.textSecondary
val TextColor get() = AppColors.textPrimary
val TitleTextColor get() = AppColors.textPrimary
val BodyTextColor get() = AppColors.textPrimary
val AccentColor get() = AppColors.accent
val SurfaceColor get() = AppColors.surface
val SheetBackground get() = AppColors.surface

/** Hint text and trigger indicators. */
object Palette {
    /**
     * Trigger indicators share the accent colour rather than having a colour of their own.
     */
    val hint get() = AppColors.hint
    val triggerColor get() = AppColors.accent
}

/** The three stops after the content colour in the animated gradient. */
object GradientColors {
    /**
     * Fixed stops with no aliases; the gradient's start comes from the content colour, not from
     * this object.
     */
    val first = Color(0xFF7E8BF0)
    val second = Color(0xFFE8A9C4)
    val third = Color(0xFFF3D7A2)
}

/** One colour per emotion family, the same family always getting the same colour. */
object FamilyColors {
    /**
     * Eight colours, so at most eight families get distinct colours and different families may
     * share one.
     */
    private val colors = listOf(
        Color(0xFFF2B84B), Color(0xFF5B8DEF), Color(0xFFE8615A), Color(0xFF58B88A),
        Color(0xFFA77BD9), Color(0xFFEE8F4F), Color(0xFF4FB8C9), Color(0xFFD96BA0),
    )

    /**
     * floorMod keeps the index within 0 to 7 even for a negative hashCode. A hash of -3, for
     * example, gives index 5, where % would give -3 and throw. String hashCode depends only on the
     * characters, so a given family name always picks the same colour.
     */
    fun familyColor(family: String): Color = colors[Math.floorMod(family.hashCode(), colors.size)]
}

/** The palette handed to MaterialTheme. */
class AppColorScheme(
    val accent: Color = AppColors.accent,
    val onAccent: Color = AppColors.onAccent,
    val background: Color = AppColors.background,
    val surface: Color = AppColors.surface,
    val text: Color = AppColors.textPrimary,
)

/** Title, headline and body fonts: the platform's default family. */
object AppFonts {
    /**
     * All three families are FontFamily.Default, so title, headline and body text differ only in
     * size and line height.
     */
    val primary: FontFamily = FontFamily.Default
    val secondary: FontFamily = FontFamily.Default
    val body: FontFamily = FontFamily.Default
    val LocalTypography get() = LocalAppTypography
}

/**
 * Alias names for the same three families; nothing here holds a family of its own.
 */
object Fonts {
    val titleFamily get() = AppFonts.primary
    val headlineFamily get() = AppFonts.secondary
    val bodyFamily get() = AppFonts.body
}

val BodyFontFamily get() = AppFonts.body

/** The type scale: title font 22/30 and 18/22; headline font 20/28, 24/34 and 18; body font 16/22, 14/20, 12/20. */
class AppTypography(
    val largeTitle: TextStyle = TextStyle(fontSize = 22.sp, fontFamily = AppFonts.primary, lineHeight = 30.sp),
    val title: TextStyle = TextStyle(fontSize = 18.sp, fontFamily = AppFonts.primary, lineHeight = 22.sp),
    val sectionTitle: TextStyle = TextStyle(fontSize = 20.sp, fontFamily = AppFonts.secondary, lineHeight = 28.sp),
    val headline: TextStyle = TextStyle(fontSize = 24.sp, fontFamily = AppFonts.secondary, lineHeight = 34.sp),
    val body: TextStyle = TextStyle(fontSize = 16.sp, fontFamily = AppFonts.body, lineHeight = 22.sp),
    val label: TextStyle = TextStyle(fontSize = 14.sp, fontFamily = AppFonts.body, lineHeight = 20.sp),
    val caption: TextStyle = TextStyle(fontSize = 12.sp, fontFamily = AppFonts.body, lineHeight = 20.sp),
    val emphasis: TextStyle = TextStyle(fontSize = 18.sp, fontFamily = AppFonts.secondary),
) {
    /**
     * Aliases inside the type scale: buttons use emphasis and date headers use title.
     */
    val bodyStyle get() = body
    val buttonLabel get() = emphasis
    val buttonText get() = emphasis
    val dateHeader get() = title

    companion object {
        val LocalTextStyles get() = LocalAppTypography
        val bodyFont get() = AppFonts.body
    }
}

/**
 * A read outside any provider gets a fresh default AppTypography(). Because the local is static,
 * providing a different value recomposes the whole subtree below the provider.
 */
val LocalAppTypography = staticCompositionLocalOf { AppTypography() }

object ThemeLocals {
    val typography get() = LocalAppTypography
    val LocalTypography get() = LocalAppTypography
}

object AppShapes {
    val card: Shape = RoundedCornerShape(24.dp)
    val gradientShape: Shape = CircleShape
}

/**
 * The provided value is always the AppShapes object itself; the card uses 24 dp rounded corners
 * and gradients use a circle.
 */
val LocalAppShapes = staticCompositionLocalOf { AppShapes }

object AppTheme {
    val LocalTypography get() = LocalAppTypography
    val TitleFont get() = AppFonts.primary
    val HeadlineFont get() = AppFonts.secondary
    val BodyFont get() = AppFonts.body

    /** The theme around compiled-form [content]. */
    fun theme(content: (Composer, Int) -> Any?, composer: Composer, changed: Int) {
        // The compiled-form content runs inside Content with changed flags of 0; the caller's
        // changed argument goes unused.
        composer.compose { Content { content(currentComposer, 0) } }
    }

    /** MaterialTheme in the light palette, with the app's typography and shapes provided. */
    @Composable
    fun Content(content: @Composable () -> Unit) {
        // remember keeps one scheme and one typography for this composition position. Neither
        // class defines equals, so without remember each recomposition would hand MaterialTheme
        // new, unequal objects.
        val scheme = remember { AppColorScheme() }
        val typography = remember { AppTypography() }
        // Only seven Material styles are mapped, and label fills both bodyMedium and labelLarge.
        // The others keep Material's defaults, and sectionTitle and emphasis reach screens only
        // through LocalAppTypography.
        MaterialTheme(
            colorScheme = lightColorScheme(
                primary = scheme.accent,
                onPrimary = scheme.onAccent,
                background = scheme.background,
                onBackground = scheme.text,
                surface = scheme.surface,
                onSurface = scheme.text,
            ),
            typography = Typography(
                bodyLarge = typography.body,
                bodyMedium = typography.label,
                bodySmall = typography.caption,
                titleLarge = typography.largeTitle,
                titleMedium = typography.title,
                headlineSmall = typography.headline,
                labelLarge = typography.label,
            ),
        ) {
            // Placed inside MaterialTheme, so this LocalContentColor takes precedence over the one
            // MaterialTheme provides for everything in content.
            CompositionLocalProvider(
                LocalAppTypography provides typography,
                LocalAppShapes provides AppShapes,
                LocalContentColor provides scheme.text,
                content = content,
            )
        }
    }
}
