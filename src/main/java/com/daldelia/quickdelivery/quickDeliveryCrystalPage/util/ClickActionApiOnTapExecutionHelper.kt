/*
 * Runs a Retrofit call synchronously and reports the outcome through click actions and an optional
 * listener. Any unsuccessful response, missing body, missing listener or thrown exception ends in
 * the catch block, which runs failureAction and calls onFailure.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.util

import com.zomato.commons.network.NetworkRequestListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import kotlin.reflect.MergedHelpers.executeClickAction
import retrofit2.Call

suspend fun triggerNetworkCall(
    call: Call<Any>?,
    callData: ApiCallActionData?,
    listener: NetworkRequestListener<Any>?
) {
    try {
        // execute blocks the current thread, and the function switches no dispatcher itself.
        val response = call?.execute()
        executeClickAction(callData?.successAction)
        response?.takeIf { it.isSuccessful }?.body()?.let {
            // Without a listener the call is treated as failed
            if (listener != null) {
                listener.onSuccess(it)
                return
            }
        }
        throw Exception(response?.message())
    } catch (e: Exception) {
        executeClickAction(callData?.failureAction)
        listener?.onFailure(e)
        timber.log.Timber.d(e)
    }
}
