// Stand-ins for the library-internal element and builder types that the copied fold and setter
// lambdas in src/main/java/app/datastore/DataStoreFunction.kt take (a chain's elements folded by
// type, builders filled by setters): only the members those lambdas use. Nothing reaches them.
package app.datastore

/** One element of a folded chain. */
internal interface FoldElement

internal interface StateA : FoldElement

internal interface StateB : FoldElement

internal interface StateC : FoldElement

internal interface ActionA : FoldElement

internal interface ActionB : FoldElement

internal interface ActionD : FoldElement

internal interface ActionE : FoldElement

internal interface BindingElement : FoldElement

/** Collects the elements handed to it. */
internal class Mapper(val elements: List<FoldElement> = emptyList()) {
    fun map(item: FoldElement): Mapper = Mapper(elements + item)
}

/** Two collections, filled side by side. */
internal class DualState(val primary: Mapper, val secondary: Mapper)

internal class Node

internal class FabConfig(val value: Any?)

internal class Resource

internal object ResourceChecks {
    fun verify(resource: Resource) {}
}

/** What the setters fill. */
internal class Builder(var node: Node? = null, var mapper: Mapper? = null, var fabValue: Any? = null)

internal class ValueWrapper(val value: Any?)

internal class ErrorStatus

internal class ResultBuilder(var value: Any? = null, var error: ErrorStatus? = null)
