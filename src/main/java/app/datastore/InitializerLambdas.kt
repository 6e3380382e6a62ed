/*
 * Small function objects that each capture one dependency and defer their work until invoked, such
 * as producing a DataStore file, creating a shared storage handle or SQLite open helper,
 * scheduling a tick, or building a polymorphic serializer descriptor. Most forward to a single
 * call on the captured object. Three of them guard shared state inside synchronized blocks.
 * Constructors only store the captured value, so the caller decides when and how often each body
 * runs.
 */
package app.datastore

import android.app.Activity
import android.database.sqlite.SQLiteOpenHelper
import android.webkit.WebView
import androidx.lifecycle.ViewModelStoreOwner
import com.telnozo.seltaria.MainActivity
import java.io.File
import kotlinx.coroutines.launch
import ac.PolymorphicSerializer

/**
 * Produces the DataStore file and claims its absolute path in the shared activeFiles set; a second
 * claim of the same path while the first is still registered fails the check with
 * IllegalStateException.
 */
internal class RegisterActiveFile(private val core: DataStoreCore<*>) : () -> File {
    override fun invoke(): File {
        val file = core.produceFile()
        val absolutePath = file.absolutePath
        // The check and the add happen under one lock, so two concurrent callers cannot both pass
        // the check for the same path.
        synchronized(DataStoreCore.activeFilesLock) {
            check(!DataStoreCore.activeFiles.contains(absolutePath)) {
                "There are multiple DataStores active for the same file: " + file +
                    ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
            }
            DataStoreCore.activeFiles.add(absolutePath)
        }
        return file
    }
}

internal class ForceLazyValue(private val holder: LazyHolder) : () -> Unit {
    override fun invoke() {
        // Reading value forces the lazy initializer to run now; the result is discarded.
        holder.lazyValue.value
    }
}

internal class SharedStorage(private val provider: StoreProvider) : () -> StorageHandle {
    override fun invoke(): StorageHandle {
        // The store is created once and shared through the companion
        val store = synchronized(StoreProvider.Companion) {
            StoreProvider.cachedStore
                ?: with(StoreProvider) { provider.context.storage }.also { StoreProvider.cachedStore = it }
        }
        return store
    }
}

internal class TickDispatcher(private val holder: ServiceHolder) : () -> Unit {
    override fun invoke() {
        // The time is read before the lock is taken, so the elapsed value can include time spent
        // waiting for the lock.
        val now = holder.timeSource()
        var elapsed = 0L
        var interval = 0L
        synchronized(holder.lock) {
            elapsed = now - holder.lastTime
            // Integer division: a rate of 60 gives 16666666, and a rate of zero throws
            // ArithmeticException.
            interval = 1000000000L / holder.rate
        }
        // Both values are copied out under the lock first, so onTick runs in the launched
        // coroutine without holding the lock.
        holder.scope.launch {
            holder.onTick(elapsed, interval, now)
        }
    }
}

internal class ResolveViewModelOwner(private val owner: ViewModelStoreOwner) : () -> Any? {
    override fun invoke(): Any? {
        return LifecycleSupport.resolve(owner)
    }
}

internal class WrapProduct(private val holder: SubProductHolder) : () -> ProductWrapper {
    override fun invoke(): ProductWrapper {
        return ProductWrapper(holder.source, holder.settings)
    }
}

internal class LoadProduct(private val holder: ProductHolder) : () -> Unit {
    override fun invoke() {
        holder.load()
    }
}

internal class ComputeOptions(private val options: CompileOptions) : () -> Any? {
    override fun invoke(): Any? {
        return options.compute()
    }
}

internal class CreateOpenHelper(private val config: ConnectionConfig) : () -> SQLiteOpenHelper {
    override fun invoke(): SQLiteOpenHelper {
        val helper: SQLiteOpenHelper
        val name = config.name
        // The no-backup directory is used only when a name exists; a null name goes to the else
        // branch and is passed to OpenHelper as is.
        if (name != null && config.useNoBackupDirectory) {
            val file = File(config.context.noBackupFilesDir, name)
            helper = OpenHelper(
                config.context,
                file.absolutePath,
                RefHolder(17, null),
                config.callback,
                config.allowDataLoss,
            )
        } else {
            helper = OpenHelper(
                config.context,
                name,
                RefHolder(17, null),
                config.callback,
                config.allowDataLoss,
            )
        }
        // Write-ahead logging is set after construction, so it applies in both branches.
        helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
        return helper
    }
}

internal class WebViewGoBack(private val webView: WebView?) : () -> Unit {
    override fun invoke() {
        // A null WebView makes this a no-op.
        webView?.goBack()
    }
}

internal class LazyChatState(private val holder: ChatHolder) : () -> ChatState {
    override fun invoke(): ChatState {
        return holder.lazyState.value
    }
}

internal class IsMainActivity(private val activity: Activity) : () -> Boolean {
    override fun invoke(): Boolean {
        return activity is MainActivity
    }
}

internal class timeIt(private val response: PurchaseResponse) : () -> Unit {
    override fun invoke() {
        // Reports a NONE purchase status to the callback before logging it.
        response.onResult(PurchaseResult(PurchaseStatus.NONE))
        logFormatted("BillingManager", "No Purchases")
    }
}

internal class GroupItemCount(private val group: ItemGroup) : () -> Int {
    override fun invoke(): Int {
        return group.items.size
    }
}

internal class FirstValue(private val values: Array<Any?>) : () -> Any? {
    override fun invoke(): Any? {
        return SelectionHelper.first(values)
    }
}

internal class ConstantValue(private val value: Any?) : () -> Any? {
    override fun invoke(): Any? {
        // Returns the same captured value on every call.
        return value
    }
}

internal class PolymorphicDescriptor(private val self: PolymorphicSerializer) : () -> VersionDescriptor {
    override fun invoke(): VersionDescriptor {
        val descriptor = getCanonicalDescriptor(
            "kotlinx.serialization.Polymorphic",
            OpenPolymorphicKind,
            arrayOf<TypeDescriptor>(),
            DescriptorConfigurator(2, self),
        )
        // Pairs the descriptor built for the kotlinx.serialization.Polymorphic serial name with
        // the serializer's baseClass.
        return VersionDescriptor(descriptor, self.baseClass)
    }
}

internal class CategoryCount(private val descriptor: CountPair) : () -> Int {
    override fun invoke(): Int {
        return CategoryCounter.count(descriptor, descriptor.elements)
    }
}
