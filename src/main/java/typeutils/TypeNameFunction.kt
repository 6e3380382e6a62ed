package typeutils

import java.lang.reflect.Type
import typeutils.TypesJvm as ComposeUtils

/**
 * Passed to joinTo so each type argument is rendered by ComposeUtils.typeToString.
 */
object TypeNameFunction : (Type) -> String {

    override fun invoke(p1: Type): String {
        return ComposeUtils.typeToString(p1)
    }
}
