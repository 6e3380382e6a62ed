package app.remoteconfig

import billing.ListResponseListener
import billing.QueryResponseListener
import billing.ResponseResult
import callables.TaskCallable
import com.google.android.gms.internal.measurement.m3_2
import com.revenuecat.purchases.google.BillingWrapper
import config.ClientFetchException
import config.FetchException
import installations.AuthToken
import java.util.Date
import kotlin.jvm.internal.u_2
import support.ResultContinuation
import tasks.TaskContinuation
import tasks.WorkTask
import tasks.WorkTaskImpl

class FetchTask : TaskContinuation, ListResponseListener, QueryResponseListener {
    val appSettings: Any
    val userActivity: Any
    val userNode: Date
    val userId: Any?
    val templateInfo: Any

    constructor(wrapper: BillingWrapper, productType: String, date: Date, listener: Any?, holder: u_2) {
        appSettings = wrapper
        userActivity = productType
        userNode = date
        userId = listener
        templateInfo = holder
    }

    override fun onQueryResponse(result: ResponseResult, list: List<*>?) {
        BillingWrapper.a(
            appSettings as BillingWrapper,
            userActivity as String,
            userNode,
            userId as QueryResponseListener,
            templateInfo as u_2,
            result,
            list
        )
    }

    override fun onListResponse(result: ResponseResult, list: List<*>?) {
        BillingWrapper.h(
            appSettings as BillingWrapper,
            userActivity as String,
            userNode,
            userId as ListResponseListener,
            templateInfo as u_2,
            result,
            list
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(task: WorkTask): Any {
        val fetcher = appSettings as RemoteConfigFetcher
        val installationIdTask = userActivity as WorkTask
        val tokenTask = userId as WorkTask
        val date = userNode
        val customHeaders = templateInfo as Map<String, String>
        val exception: ClientFetchException
        if (!installationIdTask.isSuccessful()) {
            exception = ClientFetchException(
                "Firebase Installations failed to get installation ID for fetch.",
                installationIdTask.getException()
            )
        } else {
            if (tokenTask.isSuccessful()) {
                val installationId = installationIdTask.getResult() as String?
                val token = (tokenTask.getResult() as AuthToken).token
                try {
                    val result = fetcher.fetchFromBackend(installationId, token, date, customHeaders)
                    if (result.status != 0) {
                        return m3_2.H(result)
                    }
                    val cache = fetcher.cache
                    val config = result.config
                    val store = TaskCallable(2, cache, config)
                    val executor = cache.executor
                    return m3_2.C(executor, store)
                        .continueWithTask(executor, UpdateCacheContinuation(cache, config))
                        .continueWithTask(fetcher.executor, ResultContinuation(12, result))
                } catch (e: FetchException) {
                    return m3_2.G(e)
                }
            }
            exception = ClientFetchException(
                "Firebase Installations failed to get installation auth token for fetch.",
                tokenTask.getException()
            )
        }
        return m3_2.G(exception)
    }

    constructor(
        fetcher: RemoteConfigFetcher,
        installationIdTask: WorkTaskImpl,
        tokenTask: WorkTaskImpl,
        date: Date,
        customHeaders: Map<String, String>
    ) {
        appSettings = fetcher
        userActivity = installationIdTask
        userId = tokenTask
        userNode = date
        templateInfo = customHeaders
    }
}
