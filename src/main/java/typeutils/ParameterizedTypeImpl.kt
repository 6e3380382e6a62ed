package typeutils

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.ArrayList
import typeutils.TypesJvm as ComposeUtils

class ParameterizedTypeImpl(
        private val rawType1: Class<*>,
        private val ownerType1: Type?,
        list: ArrayList<Type>
) : ParameterizedType, Type {
	
	/**
	 * toTypedArray copies the list, so later changes to the passed list are not seen here.
	 */
	private val typeArguments: Array<Type> = list.toTypedArray()
	
	override fun getActualTypeArguments(): Array<Type> {
		return typeArguments
	}
	
	override fun getOwnerType(): Type? {
		return ownerType1
	}
	
	override fun getRawType(): Type {
		return rawType1
	}
	
	override fun getTypeName(): String {
		val newTypeNameBuilder = StringBuilder()
		val ownerType = ownerType1
		val rawType = rawType1
		// Nested types are written as Owner$Simple, top-level ones by their full name
		val simpleName: String = if (ownerType != null) {
			newTypeNameBuilder.append(ComposeUtils.typeToString(ownerType))
			newTypeNameBuilder.append("$")
			rawType.simpleName
		} else {
			ComposeUtils.typeToString(rawType)
		}
		newTypeNameBuilder.append(simpleName)
		val t = typeArguments
		if (t.isNotEmpty()) {
			// Renders arguments as <A, B>. A limit of -1 means no truncation, so "..." is never
			// written.
			t.joinTo(newTypeNameBuilder, ", ", "<", ">", -1, "...", TypeNameFunction)
		}
		return newTypeNameBuilder.toString()
	}
	
	override fun equals(other: Any?): Boolean {
		return if (other is ParameterizedType) {
			val type = other as ParameterizedType
			val rawType = type.rawType
			// Any ParameterizedType can be equal, not just this class, when raw type, owner and
			// each argument match.
			if (rawType1 == rawType && ownerType1 == type.ownerType && typeArguments.contentEquals(type.actualTypeArguments)) {
				true
			} else
				false
		} else false
	}
	
	override fun hashCode(): Int {
		var iX = rawType1.hashCode()
		val type = ownerType1
		// Mixes the same three parts that equals compares, with a null owner counting as 0.
		return (if (type != null) type.hashCode() else 0) xor iX xor typeArguments.contentHashCode()
	}
	
	override fun toString(): String {
		return getTypeName()
	}
}
