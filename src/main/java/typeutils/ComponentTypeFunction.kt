/*
 * Maps an array class to its element class, or null for non-arrays.
 */
package typeutils

object ComponentTypeFunction : (Class<*>) -> Class<*>? {

    override fun invoke(arrayClass: Class<*>): Class<*>? {
        return arrayClass.componentType
    }
}
