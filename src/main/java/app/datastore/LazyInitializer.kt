package app.datastore

import ac.PolymorphicSerializer

/** Lazy initializers by kind; kind 16 builds a polymorphic serializer's descriptor. */
class LazyInitializer(val kind: Int, val holder: Any?) : () -> Any? {
    override fun invoke(): Any? = PolymorphicDescriptor(holder as PolymorphicSerializer).invoke()
}
