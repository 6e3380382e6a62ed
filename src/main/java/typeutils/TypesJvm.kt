package typeutils

import java.lang.reflect.Type

// kotlin-stdlib TypesJVM's type names: an array class is written as its element class name
// followed by one "[]" per dimension.
object TypesJvm {
    fun typeToString(type: Type): String =
        if (type is Class<*>) {
            if (type.isArray) {
                val unwrap = generateSequence(type, ComponentTypeFunction)
                unwrap.last().name + "[]".repeat(unwrap.count() - 1)
            } else type.name
        } else type.toString()
}
