package util

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.concurrent.ConcurrentHashMap

/** Helpers of compiled-form code: units, composable lambdas, the applier check. */
object ComposeUtils {
    fun sp(value: Int): TextUnit = value.sp

    fun composableLambda(composer: Composer, key: Int, block: Any): ComposableLambda = composableLambda(composer, key, true, bridged(block))

    /**
     * A class that implements a composable function type gets invoke(..., Composer, Int) from the
     * Compose compiler but no invoke(Object, ...) bridge, which a caller of the function type calls:
     * this adds it (for no argument or one before the composer).
     */
    fun bridged(block: Any): Any {
        val typed = unbridgedInvokes.getOrPut(block.javaClass) { unbridgedInvoke(block.javaClass) ?: BRIDGED }
        if (typed !is Method) return block
        return if (typed.parameterCount == 2) {
            { composer: Composer, changed: Int -> typed.invoke(block, composer, changed); Unit }
        } else {
            { arg: Any?, composer: Composer, changed: Int -> typed.invoke(block, arg, composer, changed); Unit }
        }
    }

    /** Per class, looked up once (this runs on every composition): its unbridged invoke, or [BRIDGED]. */
    private val unbridgedInvokes = ConcurrentHashMap<Class<*>, Any>()

    private val BRIDGED = Any()

    private fun unbridgedInvoke(type: Class<*>): Method? {
        val typed = type.methods.firstOrNull {
            it.name == "invoke" && it.parameterTypes.takeLast(2) == listOf(Composer::class.java, Int::class.javaPrimitiveType)
        } ?: return null
        val generic = runCatching { type.getMethod("invoke", *Array(typed.parameterCount) { Any::class.java }) }.getOrNull()
        return typed.takeIf { generic != null && Modifier.isAbstract(generic.modifiers) }
    }

    fun invalidApplier(): Nothing = throw IllegalStateException("Invalid applier")
}
