package app.components

import android.content.Context
import com.google.android.gms.internal.measurement.h3_2
import com.google.android.gms.internal.measurement.m3_2
import common.DEFAULT_CAPACITY
import common.IndexedFactory
import common.InitializerFactory
import constants.AppConstants
import factories.ProviderFactory
import instance.ContextHolder
import lookup.StoreNameLookup
import naming.DefaultFactories
import provider.Provider
import schema.SchemaFactory
import scoping.ProviderCache
import app.assistant2.MoodDao
import store.DatabaseStore
import sync.SyncFactory
import java.io.Closeable

/**
 * Builds the provider graph once at construction; close releases the database store behind
 * databaseProvider.
 */
class AppComponent(context: Context?) : Closeable {
    lateinit var contextHolder: ContextHolder

    lateinit var storeProvider: Provider

    lateinit var settingsProvider: ProviderFactory

    lateinit var reminderProvider: Provider

    lateinit var databaseProvider: Provider

    var lazyHolder = ProviderCache.cache(kotlin.jvm.internal.j_2.f)

    init {
        // A null context is rejected before any provider is built.
        if (context == null) {
            throw NullPointerException("instance cannot be null")
        }
        // Every provider below takes contextHolder, so it must be set first.
        contextHolder = ContextHolder(context)

        storeProvider = ProviderCache.cache(IndexedFactory(contextHolder, ProviderFactory(contextHolder, DEFAULT_CAPACITY, AppConstants.sharedFactory, 0), 9))

        settingsProvider = ProviderFactory(contextHolder, DefaultFactories.settingsFactory, h3_2.m, 1)

        val schemaProvider = ProviderCache.cache(SchemaFactory(contextHolder))
        // databaseProvider depends on settingsProvider and schemaProvider, and must exist before
        // moodStorage and reminderProvider, which both take it.
        databaseProvider = ProviderCache.cache(CompositeFactory(DEFAULT_CAPACITY, AppConstants.sharedFactory, m3_2.v, settingsProvider, schemaProvider, 2))

        val storeNameLookup = StoreNameLookup(19, DEFAULT_CAPACITY)
        val moodStorage = MoodDao(contextHolder, databaseProvider, storeNameLookup, AppConstants.sharedFactory)
        reminderProvider = ProviderCache.cache(CompositeFactory(DEFAULT_CAPACITY, AppConstants.sharedFactory, CompositeFactory(
            lazyHolder, storeProvider,
            moodStorage,
            databaseProvider,
            databaseProvider, 1
        ),
            SyncFactory(
                contextHolder,
                storeProvider,
                databaseProvider,
                moodStorage,
                lazyHolder,
                databaseProvider,
                databaseProvider
            ),
            InitializerFactory(lazyHolder, databaseProvider, moodStorage, databaseProvider), 0
        ))
    }

    /**
     * Expects databaseProvider to yield a DatabaseStore; any other value makes this cast throw
     * ClassCastException.
     */
    fun closeStore() {
        (databaseProvider.get() as DatabaseStore).close()
    }

    override fun close() {
        closeStore()
    }
}
