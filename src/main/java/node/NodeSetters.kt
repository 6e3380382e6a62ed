package node

import app.compose.compiled.NodeAccess

/** What a layout node is made by and how its properties are set, for compiled-form code. */
object NodeSetters {
    val nodeFactory get() = NodeAccess.constructor()
    val factory get() = NodeAccess.constructor()
    val setLocals get() = NodeAccess.setCompositionLocals()
    @get:JvmName("getSetCompositeKeyHashCompiled")
    val setCompositeKeyHash get() = NodeAccess.setCompositeKeyHash()
    val Constructor get() = NodeAccess.constructor()
    val setMeasurePolicy get() = NodeAccess.setMeasurePolicy()
    @get:JvmName("getSetMeasurePolicyCompiled")
    val SetMeasurePolicy get() = NodeAccess.setMeasurePolicy()
    val setLocalMap get() = NodeAccess.setCompositionLocals()
    val SetCompositionLocalMap get() = NodeAccess.setCompositionLocals()
    val setKeyHash get() = NodeAccess.setCompositeKeyHash()
    val SetCompositeKeyHash get() = NodeAccess.setCompositeKeyHash()
}
