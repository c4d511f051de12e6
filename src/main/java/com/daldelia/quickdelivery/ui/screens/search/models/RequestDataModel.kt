/*
 * Tracks one request with mutable fields: its params, its deferred job, its outcome status and
 * extra postback params.
 */
package com.daldelia.quickdelivery.ui.screens.search.models

import com.calvizo.calvizoCommonsKit.models.ApiParams
import kotlinx.coroutines.Deferred
import java.io.Serializable

data class RequestDataModel<T>(
    var apiParams: ApiParams? = null,
    var deferredJob: Deferred<T>? = null,
    var status: RequestResponseStatus = RequestResponseStatus.NONE,
    var postBackParams: Map<String, Any>? = null
) : Serializable {

    /**
     * Both conditions must hold, so SUCCESS with null apiParams is still false.
     */
    val isSuccessful: Boolean
        get() = apiParams != null && status == RequestResponseStatus.SUCCESS
}
