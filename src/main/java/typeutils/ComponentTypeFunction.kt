package typeutils

/**
 * Gives the element class of an array class, or null for non-arrays.
 */
object ComponentTypeFunction : (Class<*>) -> Class<*>? {

    override fun invoke(p1: Class<*>): Class<*>? {
        return p1.componentType
    }
}
