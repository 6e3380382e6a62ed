// Stand-in for kotlinx.serialization's AbstractPolymorphicSerializer under its compiled name
// and member name (e = the descriptor), which the copied ac.PolymorphicSerializer extends.
package ec

abstract class b_2 {
    abstract fun e(): cc.g_2
}
