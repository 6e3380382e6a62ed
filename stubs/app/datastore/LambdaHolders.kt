// Stand-ins for the library-internal holders that the copied lambdas in
// src/main/java/app/datastore/StateContinuation.kt read (DataStore's file registry, SavedState's
// view-model lookup, the framework SQLite open helper, kotlinx.serialization's polymorphic
// descriptor, billing's purchase answer): only the members those lambdas use. Nothing reaches them.
@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class, kotlinx.serialization.InternalSerializationApi::class)

package app.datastore

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log
import androidx.lifecycle.ViewModelStoreOwner
import androidx.sqlite.db.SupportSQLiteOpenHelper
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import ac.PolymorphicSerializer

internal class LazyHolder(val lazyValue: Lazy<*>)

internal class StorageHandle(val context: Context)

internal class StoreProvider(val context: Context) {
    companion object {
        var cachedStore: StorageHandle? = null

        val Context.storage: StorageHandle get() = StorageHandle(applicationContext)
    }
}

internal class ServiceHolder(
    val timeSource: () -> Long,
    val scope: CoroutineScope,
    val rate: Long,
    val onTick: suspend (elapsed: Long, interval: Long, now: Long) -> Unit,
) {
    val lock = Any()

    var lastTime = 0L
}

internal object LifecycleSupport {
    fun resolve(owner: ViewModelStoreOwner): Any? = owner.viewModelStore
}

internal class SubProductHolder(val source: Any?, val settings: Any?)

internal class ProductWrapper(val source: Any?, val settings: Any?)

internal fun interface ProductHolder {
    fun load()
}

internal fun interface CompileOptions {
    fun compute(): Any?
}

internal class ConnectionConfig(
    val context: Context,
    val name: String?,
    val callback: SupportSQLiteOpenHelper.Callback,
    val useNoBackupDirectory: Boolean,
    val allowDataLoss: Boolean,
    val writeAheadLoggingEnabled: Boolean,
)

/** The database reference an open helper shares. */
internal class RefHolder(val kind: Int, var value: Any?)

/** A framework open helper for [callback]'s schema version. */
internal class OpenHelper(
    context: Context,
    name: String?,
    val dbRef: RefHolder,
    val callback: SupportSQLiteOpenHelper.Callback,
    val allowDataLoss: Boolean,
) : SQLiteOpenHelper(context, name, null, callback.version) {
    /**
     * Empty in this stub, whereas the androidx framework open helper hands creation to the
     * callback's onCreate, so no schema is made here.
     */
    override fun onCreate(db: SQLiteDatabase) {}

    /**
     * Also empty here; the androidx helper hands upgrades to the callback's onUpgrade, so the
     * version moves on with no migration run.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}

internal class ChatState

internal class ChatHolder(val lazyState: Lazy<ChatState>)

internal enum class PurchaseStatus { NONE }

internal class PurchaseResult(val status: PurchaseStatus)

internal fun interface PurchaseResponse {
    fun onResult(result: PurchaseResult)
}

internal fun logFormatted(tag: String, message: String) {
    Log.d(tag, message)
}

internal class ItemGroup(val items: List<*>)

internal object SelectionHelper {
    fun first(values: Array<Any?>): Any? = values.firstOrNull()
}

internal typealias TypeDescriptor = SerialDescriptor

internal val OpenPolymorphicKind: SerialKind = PolymorphicKind.OPEN

internal fun getCanonicalDescriptor(
    serialName: String,
    kind: SerialKind,
    typeParameters: Array<SerialDescriptor>,
    builder: (ClassSerialDescriptorBuilder) -> Unit,
): SerialDescriptor = buildSerialDescriptor(serialName, kind, *typeParameters) { builder(this) }

/** Adds the polymorphic descriptor's "type" and "value" elements. */
internal class DescriptorConfigurator(val kind: Int, val holder: PolymorphicSerializer) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        builder.element("type", String.serializer().descriptor)
        builder.element(
            "value",
            buildSerialDescriptor("kotlinx.serialization.Polymorphic<${holder.baseClass.simpleName}>", SerialKind.CONTEXTUAL),
        )
    }
}

/** [original] bound to [baseClass], named after both. */
internal class VersionDescriptor(val original: SerialDescriptor, val baseClass: KClass<*>) : SerialDescriptor by original {
    /**
     * The library's context descriptor also compares equal by original and class; this stub keeps
     * identity equality.
     */
    override val serialName: String = "${original.serialName}<${baseClass.simpleName}>"
}

internal class CountPair(val elements: List<*>)

internal object CategoryCounter {
    fun count(pair: CountPair, elements: List<*>): Int = elements.size
}
