package uinode

import app.compose.compiled.NodeAccess

/** What a layout node is made by and how its properties are set, for compiled-form code. */
object NodeCompanion {
    val Constructor get() = NodeAccess.constructor()
    val SetMeasurePolicy get() = NodeAccess.setMeasurePolicy()
    val SetResolvedCompositionLocals get() = NodeAccess.setCompositionLocals()
    val SetCompositeKeyHash get() = NodeAccess.setCompositeKeyHash()
}
