package androidx.compose.foundation.layout

/** The receiver of the compiled-form size call of app.onboarding2 (not a class of the library). */
object c_2
