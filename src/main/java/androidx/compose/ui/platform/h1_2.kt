package androidx.compose.ui.platform

/** The software keyboard's controller, under the name compiled-form code imports (not a class of the library). */
typealias h1_2 = SoftwareKeyboardController
