package o1

import app.compose.compiled.NodeAccess

/** How a layout node is made and its properties set, under the names compiled-form code reads. */
object g_2 {
    val b: () -> Any? = NodeAccess.constructor()
    val f: (Any?, Any?) -> Unit = NodeAccess.setMeasurePolicy()
    val e: (Any?, Any?) -> Unit = NodeAccess.setCompositionLocals()
    val i: (Any?, Any?) -> Unit = NodeAccess.setCompositeKeyHash()
}
