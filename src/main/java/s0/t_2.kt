package s0

/** A snapshot state list, under the name compiled-form code casts to. */
typealias t_2 = androidx.compose.runtime.snapshots.SnapshotStateList<Any?>
