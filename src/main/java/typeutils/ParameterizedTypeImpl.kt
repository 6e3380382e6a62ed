/*
 * Implements ParameterizedType as a fixed value built from a raw class, an optional owner and type
 * arguments. It compares equal to any ParameterizedType with the same three parts, including ones
 * from reflection. Names come from TypesJvm.typeToString, and each argument goes through
 * TypeNameFunction.
 */
package typeutils

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.ArrayList

class ParameterizedTypeImpl(
        private val rawClass: Class<*>,
        private val owner: Type?,
        list: ArrayList<Type>
) : ParameterizedType, Type {
	
	/**
	 * Copied once at construction, so later changes to the list do not affect this type. The same
	 * array is returned on every call.
	 */
	private val typeArguments: Array<Type> = list.toTypedArray()
	
	override fun getActualTypeArguments(): Array<Type> {
		return typeArguments
	}
	
	override fun getOwnerType(): Type? {
		return owner
	}
	
	override fun getRawType(): Type {
		return rawClass
	}
	
	/**
	 * With owner O and arguments A, B the name is typeToString(O) + "$" + the raw simple name +
	 * "<A, B>".
	 */
	override fun getTypeName(): String {
		val newTypeNameBuilder = StringBuilder()
		// Nested types are written as Owner$Simple, top-level ones by their full name
		val simpleName: String = if (owner != null) {
			newTypeNameBuilder.append(TypesJvm.typeToString(owner))
			newTypeNameBuilder.append("$")
			rawClass.simpleName
		} else {
			TypesJvm.typeToString(rawClass)
		}
		newTypeNameBuilder.append(simpleName)
		if (typeArguments.isNotEmpty()) {
			// A limit of -1 disables truncation, so every argument is written.
			typeArguments.joinTo(newTypeNameBuilder, ", ", "<", ">", -1, "...", TypeNameFunction)
		}
		return newTypeNameBuilder.toString()
	}
	
	override fun equals(other: Any?): Boolean {
		return if (other is ParameterizedType) {
			val rawType = other.rawType
			if (rawClass == rawType && owner == other.ownerType && typeArguments.contentEquals(other.actualTypeArguments)) {
				true
			} else
				false
		} else false
	}
	
	override fun hashCode(): Int {
		var rawHash = rawClass.hashCode()
		// A null owner contributes 0, so types that differ only in a missing owner fall back on
		// the raw and argument hashes.
		return (if (owner != null) owner.hashCode() else 0) xor rawHash xor typeArguments.contentHashCode()
	}
	
	override fun toString(): String {
		return getTypeName()
	}
}
