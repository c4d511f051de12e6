/*
 * Fetches page data over the network and publishes it as Resource states in one LiveData.
 * fetchData emits loading, then copies the configured ApiCallActionData with the given post body,
 * or the configured one when that is null, and starts the call with this object as listener.
 * onSuccess converts the untyped response to HomeListGenericResponse through a Gson JSON tree and
 * emits success, or error when conversion fails. onFailure emits error with the throwable's
 * message.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.HomeListGenericResponse
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.HeaderLiveDataProvider
import com.zomato.android.zcommons.init.CommonsEventSender
import com.zomato.android.zcommons.utils.ClickActionApiOnTapHelper
import com.zomato.android.zcommons.utils.GsonProvider
import com.zomato.commons.network.NetworkRequestListener
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.init.UiLibBridge

/**
 * Defaults to the homepage endpoint; one instance holds one LiveData, so every caller of
 * getLiveData sees the same stream.
 */
class HomeListGenericRepoImpl(
    private val apiCallActionData: ApiCallActionData = ApiCallActionData(
        "v2/feedingindia/homepage"
    ),
) : HeaderLiveDataProvider,
    NetworkRequestListener<Any> {
    private val resultLiveData: MutableLiveData<Resource<HomeListGenericResponse>> = MutableLiveData()

    override fun getLiveData(): MutableLiveData<Resource<HomeListGenericResponse>> = resultLiveData

    override fun fetchData(headerApiCallData: String?) {
        // LiveData setValue must be called on the main thread, and loading is emitted before the
        // request so observers can show progress.
        resultLiveData.setValue(Resource.loading())
        CommonsEventSender.getCommunicator()

        // Copying leaves apiCallActionData unchanged between fetches, so each call starts from the
        // configured post body and payload.
        val apiData = apiCallActionData.copy(
            postBody = headerApiCallData ?: apiCallActionData.postBody,
        ).apply {
            additionalPayload = apiCallActionData.additionalPayload
        }
        ClickActionApiOnTapHelper.triggerNetworkCall(
            "CHAT",
            apiData,
            this,
            false,
        )
    }

    override fun onFailure(throwable: Throwable?) {
        // A null throwable produces an error with a null message.
        resultLiveData.value = Resource.error(msg = throwable?.message)
    }

    override fun onSuccess(response: Any) {
        // The anonymous TypeToken subclass keeps the target type available to Gson at runtime.
        val type =
            object : TypeToken<HomeListGenericResponse>() {}.type
        val model: HomeListGenericResponse? =
            try {
                val gson = GsonProvider.getChatGson()
                // The response is turned into a JSON tree and read back as the response class;
                // getAsJsonObject throws when the tree is not an object, and the catch turns that
                // into null.
                gson.fromJson(gson.toJsonTree(response).getAsJsonObject(), type)
            } catch (e: Exception) {
                UiLibBridge.delegate?.logException(e)
                null
            }
        // A null model, from a failed parse, produces an error with no message.
        if (model != null) {
            UiLibBridge.delegate?.run {
                // The tracking check runs only when UiLibBridge.delegate is set.
                AnalyticsTrackingProvider().validateTrackingType("page_success")
            }
            resultLiveData.value = Resource.success(model)
        } else {
            resultLiveData.value = Resource.error()
        }
    }

}
