/*
 * A serialization error for an unknown field; the index-only constructor writes its message.
 */
package ac

import kotlinx.serialization.SerializationException

open class UnknownFieldException : SerializationException {

    constructor(index: Int) : this("An unknown field for index $index", 0)

    constructor(message: String?, index: Int) : super(message)
}
