// Stand-in for kotlinx.serialization's KSerializer as the copied Java
// app.util.concurrent.TupleSerializer names it (Java can't see Kotlin type aliases).
package app.serialization

interface Serializer : kotlinx.serialization.KSerializer<Any?>
