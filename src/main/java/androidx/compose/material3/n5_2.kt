package androidx.compose.material3

// Material's typography and shapes, under the names compiled code makes them by (not classes of the library).

typealias n5_2 = Typography

typealias r2_2 = Shapes
