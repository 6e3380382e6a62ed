// Stand-in for kotlinx.serialization's internal ClassValueReferences, which the copied cache
// classes beside TypedStore use: one lazily filled soft reference per class.
package app.util.concurrent

class ObjectStore : ClassValue<SoftCache>() {
    override fun computeValue(type: Class<*>): SoftCache = SoftCache()
}
