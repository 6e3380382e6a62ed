package serialization

import kotlin.reflect.KClassifier
import kotlin.reflect.KType

/** The classifier of the first type argument: the element class of an array type. */
class TypeListLambda(private val kind: Int, private val types: List<KType>) : () -> KClassifier? {
    override fun invoke(): KClassifier? = types[0].classifier
}
