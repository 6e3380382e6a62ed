package androidx.compose.foundation.layout

/** The receiver of the compiled-form padding and BoxWithConstraints calls of app.onboarding2 (not a class of the library). */
object a
