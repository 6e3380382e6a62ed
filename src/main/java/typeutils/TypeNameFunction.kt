package typeutils

import java.lang.reflect.Type

/**
 * Passed to joinTo so each type argument is rendered by TypesJvm.typeToString.
 */
object TypeNameFunction : (Type) -> String {

    override fun invoke(type: Type): String {
        return TypesJvm.typeToString(type)
    }
}
