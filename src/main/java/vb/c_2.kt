package vb

/** A Kotlin class reference, under the name compiled code declares it by. */
typealias c_2 = kotlin.reflect.KClass<*>
