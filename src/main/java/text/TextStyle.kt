package text

/** Text styles as compiled code builds them. */
typealias TextStyle = app.compose.compiled.CompiledTextStyle
