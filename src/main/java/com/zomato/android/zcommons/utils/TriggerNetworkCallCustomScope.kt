/*
 * Runs a Retrofit call to completion inside a suspend function and maps the outcome to actions: a
 * 2xx response with a body fires the success action and hands the body to the callback, and any
 * exception fires the failure action, goes to the callback and is logged.
 */
package com.zomato.android.zcommons.utils

import android.app.Activity
import android.content.Context
import com.zomato.commons.network.NetworkRequestListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.init.UiLibBridge
import java.lang.ref.WeakReference
import retrofit2.Call

suspend fun triggerNetworkCallCustomScope(
    call: Call<Any>?,
    commonsKitTag: String?,
    apiCallActionData: ApiCallActionData?,
    activityWeakReference: WeakReference<Activity>?,
    context: Context?,
    callback: NetworkRequestListener<Any>?
) {
    try {
        // Call.execute blocks the thread this coroutine runs on; a null call leaves responseObject
        // null and ends in the failure path.
        val responseObject = call?.execute()
        // A non-2xx response or a null body throws and ends in the failure path below.
        val overridenResponse = responseObject?.takeIf { it.isSuccessful }
        val body = overridenResponse?.body() ?: throw Exception(responseObject?.message())
        // The success action fires only after the status and body are checked.
        JsonAndActionUtils.handleClickAction(
            commonsKitTag,
            apiCallActionData?.successAction,
            activityWeakReference?.get(),
            context = context
        )
        callback?.onSuccess(body)
    } catch (e: Exception) {
        // Any exception lands here, including one thrown by the success action or by the
        // callback's onSuccess, so the failure action can follow the success one.
        JsonAndActionUtils.handleClickAction(
            commonsKitTag,
            apiCallActionData?.failureAction,
            activityWeakReference?.get(),
            context = context
        )
        callback?.onFailure(e)
        UiLibBridge.delegate?.logException(e)
    }
}
