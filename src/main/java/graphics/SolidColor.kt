package graphics

typealias SolidColor = androidx.compose.ui.graphics.SolidColor
typealias Color = androidx.compose.ui.graphics.Color
