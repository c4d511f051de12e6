/*
 * Fetches dynamic dish filters through a Retrofit service built once for the CHAT network tag,
 * keeping one tracked call at a time. Each fetch cancels the previous call, builds the URL from
 * the tag's base URL and an optional suffix, and enqueues it. The callback forwards a non-null
 * body to the listener and reports errors or empty bodies as onFailure(null), staying silent for
 * cancelled calls.
 */
package com.zomato.android.zcommons.v2_filters.repo

import com.zomato.android.zcommons.init.CommonsEventSender
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.NetworkRequestListener
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.action.APICallMultiActionResponse

import java.util.HashMap

import retrofit2.Call
import retrofit2.Response

class V2FiltersRepositoryImpl {

    private val api: SearchFiltersAPIInterface

    private var activeCall: Call<APICallMultiActionResponse>? = null

    init {
        CommonsEventSender
        api = RetrofitHelper.createRetrofitService(
            SearchFiltersAPIInterface::class.java,
            "CHAT"
        )
    }

    fun fetchDynamicDishFilters(
        endPointSuffix: String?,
        requestBodyMap: HashMap<String, Any>,
        listener: NetworkRequestListener<in APICallMultiActionResponse>?
    ) {
        // Cancelling first means only the newest request reports back, because FiltersCallback
        // drops errors from cancelled calls.
        activeCall?.cancel()

        CommonsEventSender
        // With no base URL the method returns without enqueueing or notifying the listener, though
        // any earlier call has already been cancelled.
        val baseUrl = NetworkConfigHolder.getTag("CHAT") ?: return
        
        // A null or empty suffix uses the base URL alone; base "B" with suffix "/x" gives "B/x".
        val url = if (endPointSuffix.isNullOrEmpty()) baseUrl else "$baseUrl$endPointSuffix"
        
        val call = api.getDynamicDishFilters(url, requestBodyMap)
        activeCall = call
        call.enqueue(FiltersCallback(listener))
    }

    private class FiltersCallback(
        private val listener: NetworkRequestListener<in APICallMultiActionResponse>?
    ) : APICallback<APICallMultiActionResponse>() {
        
        override fun onError(call: Call<APICallMultiActionResponse>?, t: Throwable?) {
            if (call?.isCanceled == true) return
            listener?.onFailure(null)
        }

        override fun onSuccess(
            call: Call<APICallMultiActionResponse>?,
            response: Response<APICallMultiActionResponse>?
        ) {
            val body = response?.body()
            if (body != null) {
                listener?.onSuccess(body)
            } else {
                onError(call, Throwable())
            }
        }
    }
}
