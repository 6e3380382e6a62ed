/*
 * Function objects that act as fold steps over FoldElement sequences, as field setters on Builder
 * and ResultBuilder, and as a cancellation handler for queued messages. The keep steps return the
 * last element of one type seen in a fold, or the initial accumulator if none matches. The map
 * steps split elements between a captured action and one or two Mapper chains. Each object holds
 * no state, so one instance can be reused across folds.
 */
package app.datastore

import java.util.concurrent.CancellationException

/**
 * Completes the ack of an UpdateMessage exceptionally so that its waiting caller resumes with an
 * error; other message kinds are left alone.
 */
internal object completeOnCancel : (Message<Nothing>, Throwable?) -> Unit {
    override fun invoke(msg: Message<Nothing>, cause: Throwable?) {
        if (msg is UpdateMessage) {
            // The given cause is kept when present; a null cause gets a new CancellationException
            // so that the ack is still completed with an error.
            val ex = cause ?: CancellationException("DataStore scope was cancelled before updateData could complete")
            msg.ack.completeExceptionally(ex)
        }
    }
}

/**
 * Builds a comma-separated list from each element's toString: folding A, B, C from an empty string
 * gives "A", then "A, B", then "A, B, C".
 */
internal object joinStates : (String, FoldElement) -> String {
    override fun invoke(acc: String, item: FoldElement): String {
        return if (acc.isEmpty()) item.toString() else "$acc, $item"
    }
}

internal object setNode : (Builder, Node) -> Unit {
    override fun invoke(self: Builder, v: Node) {
        self.node = v
    }
}

internal object setMapper : (Builder, Mapper) -> Unit {
    override fun invoke(self: Builder, v: Mapper) {
        self.mapper = v
    }
}

/**
 * Only the wrapped value is stored on the Builder, not the FabConfig itself.
 */
internal object setFabValue : (Builder, FabConfig) -> Unit {
    override fun invoke(self: Builder, v: FabConfig) {
        self.fabValue = v.value
    }
}

/**
 * The Builder is not changed; this step only runs ResourceChecks.verify on each resource, and any
 * exception it throws reaches the caller of the fold.
 */
internal object verifyResource : (Builder, Resource) -> Unit {
    override fun invoke(self: Builder, resource: Resource) {
        ResourceChecks.verify(resource)
    }
}

/**
 * As a fold step the latest match wins: folding [x, b1, y, b2] from null gives b2, and a fold with
 * no BindingElement returns its initial accumulator unchanged.
 */
internal object keepBinding : (Any?, FoldElement) -> Any? {
    override fun invoke(acc: Any?, item: FoldElement): Any? {
        return if (item is BindingElement) item else acc
    }
}

/**
 * Same latest-match rule, applied to StateA; the other keepSpan objects apply it to StateA or
 * StateB in the same way.
 */
internal object keepSpanA : (Any?, FoldElement) -> Any? {
    override fun invoke(acc: Any?, item: FoldElement): Any? {
        return if (item is StateA) item else acc
    }
}

internal object keepSpanB : (Any?, FoldElement) -> Any? {
    override fun invoke(acc: Any?, item: FoldElement): Any? {
        return if (item is StateB) item else acc
    }
}

internal object keepSpanC : (Any?, FoldElement) -> Any? {
    override fun invoke(acc: Any?, item: FoldElement): Any? {
        return if (item is StateA) item else acc
    }
}

internal object keepSpanD : (Any?, FoldElement) -> Any? {
    override fun invoke(acc: Any?, item: FoldElement): Any? {
        return if (item is StateB) item else acc
    }
}

internal object keepSpanE : (Any?, FoldElement) -> Any? {
    override fun invoke(acc: Any?, item: FoldElement): Any? {
        return if (item is StateA) item else acc
    }
}

internal object keepSpanF : (Any?, FoldElement) -> Any? {
    override fun invoke(acc: Any?, item: FoldElement): Any? {
        return if (item is StateB) item else acc
    }
}

/**
 * Keeps the latest ActionD, or the initial accumulator if none occurs.
 */
internal object keepInstance : (Any?, FoldElement) -> Any? {
    override fun invoke(acc: Any?, item: FoldElement): Any? {
        return if (item is ActionD) item else acc
    }
}

internal object keepSpanG : (Any?, FoldElement) -> Any? {
    override fun invoke(acc: Any?, item: FoldElement): Any? {
        return if (item is StateA) item else acc
    }
}

internal object keepSpanH : (Any?, FoldElement) -> Any? {
    override fun invoke(acc: Any?, item: FoldElement): Any? {
        return if (item is StateB) item else acc
    }
}

/**
 * The latest ActionA is held in first, and every other element is passed through second.map in
 * order. From (null, m) with [s1, a1, s2] the result is (a1, m.map(s1).map(s2)); ActionA elements
 * are never mapped.
 */
internal object mapPairA : (Pair<Any?, Mapper>, FoldElement) -> Pair<Any?, Mapper> {
    override fun invoke(acc: Pair<Any?, Mapper>, item: FoldElement): Pair<Any?, Mapper> {
        return if (item is ActionA) Pair(item, acc.second)
        else Pair(acc.first, acc.second.map(item))
    }
}

/**
 * StateA, StateB and ActionE go through the primary mapper and all other elements go through the
 * secondary one, so each element reaches exactly one of the two.
 */
internal object mapDataPair : (DualState, FoldElement) -> DualState {
    override fun invoke(acc: DualState, item: FoldElement): DualState {
        return when (item) {
            is StateA,
            is StateB,
            is ActionE,
                -> DualState(acc.primary.map(item), acc.secondary)

            else -> DualState(acc.primary, acc.secondary.map(item))
        }
    }
}

internal object keepSpanI : (Any?, FoldElement) -> Any? {
    override fun invoke(acc: Any?, item: FoldElement): Any? {
        return if (item is StateB) item else acc
    }
}

internal object keepSpanJ : (Any?, FoldElement) -> Any? {
    override fun invoke(acc: Any?, item: FoldElement): Any? {
        return if (item is StateA) item else acc
    }
}

internal object keepSpanK : (Any?, FoldElement) -> Any? {
    override fun invoke(acc: Any?, item: FoldElement): Any? {
        return if (item is StateB) item else acc
    }
}

internal object keepSpanL : (Any?, FoldElement) -> Any? {
    override fun invoke(acc: Any?, item: FoldElement): Any? {
        return if (item is StateA) item else acc
    }
}

/**
 * Same as mapPairA but captures ActionB, so ActionA elements are mapped here.
 */
internal object mapPairB : (Pair<Any?, Mapper>, FoldElement) -> Pair<Any?, Mapper> {
    override fun invoke(acc: Pair<Any?, Mapper>, item: FoldElement): Pair<Any?, Mapper> {
        return if (item is ActionB) Pair(item, acc.second)
        else Pair(acc.first, acc.second.map(item))
    }
}

internal object mapPairC : (Pair<Any?, Mapper>, FoldElement) -> Pair<Any?, Mapper> {
    override fun invoke(acc: Pair<Any?, Mapper>, item: FoldElement): Pair<Any?, Mapper> {
        return if (item is ActionA) Pair(item, acc.second)
        else Pair(acc.first, acc.second.map(item))
    }
}

/**
 * Counts ActionA elements: starting from 0, [a, s, a] gives 2.
 */
internal object keepSpanM : (Int, FoldElement) -> Int {
    override fun invoke(acc: Int, item: FoldElement): Int {
        return if (item is ActionA) acc + 1 else acc
    }
}

/**
 * Keeps the latest StateC, or the initial accumulator if none occurs.
 */
internal object keepInstanceC : (Any?, FoldElement) -> Any? {
    override fun invoke(acc: Any?, item: FoldElement): Any? {
        return if (item is StateC) item else acc
    }
}

internal object keepInstanceD : (Any?, FoldElement) -> Any? {
    override fun invoke(acc: Any?, item: FoldElement): Any? {
        return if (item is StateC) item else acc
    }
}

/**
 * Unwraps the ValueWrapper and stores only its value.
 */
internal object setBuilderValue : (ResultBuilder, ValueWrapper) -> Unit {
    override fun invoke(self: ResultBuilder, wrapped: ValueWrapper) {
        self.value = wrapped.value
    }
}

internal object setBuilderError : (ResultBuilder, ErrorStatus) -> Unit {
    override fun invoke(self: ResultBuilder, status: ErrorStatus) {
        self.error = status
    }
}

/**
 * The accumulator type is non-null, so the fold needs a non-null initial value, which is returned
 * when no ActionA appears.
 */
internal object keepMarker : (Any, FoldElement) -> Any {
    override fun invoke(acc: Any, item: FoldElement): Any {
        return if (item is ActionA) item else acc
    }
}
