package j0

/** A state, under the name compiled code declares it by. */
typealias s3_2 = androidx.compose.runtime.State<*>
