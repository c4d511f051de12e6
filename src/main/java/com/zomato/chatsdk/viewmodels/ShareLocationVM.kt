/*
 * Fetches a map image for a chosen latitude and longitude and publishes the outcome as loading,
 * success or error through the single locationData LiveData. loadLocationData checks for a
 * conversation id first, then calls the repository on the IO dispatcher. The nested handler turns
 * any exception that escapes that coroutine into an error state and logs it. The repository
 * receives viewModelScope in init and is cleared in onCleared, and the factory passes both
 * constructor values through.
 */
package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.R
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.LocationImageResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatEndpoints
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.repositories.ShareLocationRepo
import com.zomato.chatsdk.repositories.data.SendLocationData
import com.zomato.chatsdk.utils.helpers.ChatErrorTracker
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ShareLocationVM(
        private val conversationId: String?,
        private val repository: ShareLocationRepo
) : ViewModel() {

    /**
     * This handler is attached only to the launch in loadLocationData, so a thrown exception there
     * becomes an error state posted to observers.
     */
    private class LocationExceptionHandler(private val viewModel: ShareLocationVM) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val errorTypeVsObject: ApiResponse<SendLocationData> = ApiResponse.error(exception.toString())
            // Copies the status, error and metadata of the error response into a new response with
            // null data.
            viewModel.locationData.postValue(ApiResponse(errorTypeVsObject.status, null, errorTypeVsObject.error, errorTypeVsObject.metaData))
            // The failure is logged against the location endpoint URL, which is built with the
            // current conversation type.
            ChatErrorTracker.logTopLevelExceptionWithType(ChatEndpoints.buildUrl("user/users/location", ChatEndpoints.conversationType), 4, null, exception)
        }

    }

    val locationData = MutableLiveData<ApiResponse<SendLocationData>>()

    init {
        repository.addCloseable(viewModelScope)
    }

    fun loadLocationData(latitude: Double, longitude: Double) {
        // Without a conversation id no request is made; a tracking event records the bail-out and
        // observers receive the retry message as an error.
        if (conversationId == null) {
            ChatEventTracker.trackCustomEvent("API_DATA_NOT_AVAILABLE", hashMapOf("functionName" to "getLocationData", "isConversationIdNull" to "true"))
            locationData.postValue(ApiResponse.error(ChatUiKit.getString(R.string.chat_sdk_retry_toast)))
            return
        }

        // Because the body runs on Dispatchers.IO, every update in it uses postValue rather than
        // setting the value directly.
        this.viewModelScope.launch(Dispatchers.IO + LocationExceptionHandler(this)) {
            // Loading is posted before the suspend call so the UI can show progress while the
            // request runs.
            locationData.postValue(ApiResponse.loading())
            val response = repository.getLocationImage(latitude, longitude, conversationId)
            // Any status other than SUCCESS is forwarded with its error and metadata and no data.
            when (response.status) {
                ChatCoreApiStatus.SUCCESS -> {
                    val locationImageResponse: LocationImageResponse? = response.data
                    // A null response or null url posts an error instead of a success state.
                    val url: String = locationImageResponse?.url ?: run {
                        this@ShareLocationVM.locationData.postValue(ApiResponse.error(ChatUiKit.getString(R.string.chat_sdk_retry_toast)))
                        return@launch
                    }
                    // This local name shadows the LiveData field, which is why the posts below use
                    // this@ShareLocationVM.
                    val locationData = SendLocationData(url, latitude, longitude)
                    locationData.let {
                        locationData.let { sendLocationData ->
                            this@ShareLocationVM.locationData.postValue(ApiResponse(ChatCoreApiStatus.SUCCESS, sendLocationData))
                        }
                    }
                }
                else -> this@ShareLocationVM.locationData.postValue(ApiResponse(status = response.status, error = response.error, metaData = response.metaData))
            }
        }
    }

    companion object {}

    override fun onCleared() {
        repository.clear()
        super.onCleared()
    }

    /**
     * The default NewInstanceFactory can only build ViewModels with no-argument constructors, so
     * this factory supplies conversationId and the repository. The unchecked cast assumes the
     * requested class is ShareLocationVM.
     */
    class ShareLocationVMFactory(private val conversationId: String?, private val repository: ShareLocationRepo) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ShareLocationVM(conversationId, repository) as T
        }
    }

}
