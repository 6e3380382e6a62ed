package androidx.compose.material3

// Text and Scaffold in compiled call form (app.compose.compiled), under the names compiled-form code imports (not classes of the library).

typealias a4_2 = app.compose.compiled.CompiledText
typealias n2_2 = app.compose.compiled.CompiledScaffold
