// Stand-ins for the library-internal element and builder types that the copied fold and setter
// lambdas in src/main/java/app/datastore/DataStoreFunction.kt take (a chain's elements folded by
// type, builders filled by setters): only the members those lambdas use. Nothing reaches them.
package app.datastore

/** One element of a folded chain. */
internal interface CalendarState

internal interface StateA : CalendarState

internal interface StateB : CalendarState

internal interface StateC : CalendarState

internal interface ActionA : CalendarState

internal interface ActionB : CalendarState

internal interface ActionD : CalendarState

internal interface ActionE : CalendarState

internal interface BindingElement : CalendarState

/** Collects the elements handed to it. */
internal class Mapper(val elements: List<CalendarState> = emptyList()) {
    fun map(item: CalendarState): Mapper = Mapper(elements + item)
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
