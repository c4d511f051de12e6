package com.calvizo.calvizoCommonsKit.base.api

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.FetchApiActionData
import com.calvizo.calvizoCommonsKit.base.api.interfaces.FetchApiService

/**
 * A repository of a screen's own service that can also run the backend ("fetch api") actions of
 * its snippets. Those actions always go through the shared FetchApiService, with their params
 * enriched the way BackendActionsRepository does it.
 */
abstract class ApiActionFetcher<Fetcher, Service>(
    clazz: Class<Service>,
    TAG: String = "QuickDelivery",
) : BaseNetworkFetcher<Fetcher, Service>(clazz, TAG) {

    companion object {

        /**
         * The executor of backend actions, made once on first use.
         */
        private val backendActionExecutor by lazy {
            object : BackendActionsRepository<Any, FetchApiService>(FetchApiService::class.java) {}
        }

        /**
         * Runs the action's request (GET, POST or PATCH) and returns the parsed response; an action
         * without a url, or of an unknown method, returns null.
         */
        @JvmStatic
        suspend fun executeFetchApiAction(repository: ApiActionFetcher<*, *>?, data: FetchApiActionData?): Any? =
            backendActionExecutor.callBackendActionFetchApi(data)
    }
}
