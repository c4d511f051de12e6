/*
 * Backs an item-selection page. fetchData loads the page through ItemSelectionV2Repo and reports
 * loading, data or error states through pageResult, and checkOptionsAvailable tells the UI whether
 * any option has a non-zero stepper value. Coroutines started on the view model itself as a
 * CoroutineScope only log their failures, while the page fetch has its own handler that turns a
 * failure into an error response.
 */
package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.FetchPageResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatEndpoints
import com.zomato.chatsdk.repositories.ItemSelectionV2Repo
import com.zomato.chatsdk.utils.helpers.ChatErrorTracker
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ItemSelectionV2VM(val repo: ItemSelectionV2Repo) : ViewModel(), CoroutineScope {
    private class DefaultExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, throwable: Throwable) {
            ChatErrorTracker.logTopLevelExceptionWithType(
                parent = null,
                exceptionSubtype = "ItemSelectionV2VM",
                throwable = throwable
            )
        }
    }

    /**
     * On a fetch failure, logs the failed fetch-page endpoint and posts an error response carrying
     * the throwable's text, so pageResult does not stay on loading.
     */
    private class FetchDataExceptionHandler(val viewModel: ItemSelectionV2VM) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, throwable: Throwable) {
            val errorResponse =
                ApiResponse.error<FetchPageResponse>(
                    throwable.toString()
                )
            ChatErrorTracker.logEndpointFailure(
                ChatEndpoints.buildUrl("user/bot/fetch-page", ChatEndpoints.conversationType),
                throwable
            )
            viewModel.pageResult.postValue(errorResponse)
        }
    }

    /**
     * Takes the job and dispatcher of viewModelScope, so coroutines launched on this scope are
     * cancelled along with it; their uncaught failures are only logged.
     */
    override val coroutineContext: CoroutineContext =
        viewModelScope.coroutineContext + DefaultExceptionHandler()

    val pageResult = MutableLiveData<ApiResponse<FetchPageResponse>>()
    val selectedOption = MutableLiveData<Pair<Long, Int>>()
    val message = MutableLiveData<String>()
    val hasOptions = MutableLiveData<Boolean>()

    init {
        repo.addCloseable(viewModelScope)
    }

    fun fetchData(
        questionId: String,
        conversationId: String,
        apiParams: HashMap<String, String>?
    ) {
        // Loading is posted before the launch, so observers see it ahead of the result.
        pageResult.postValue(ApiResponse.loading())
        viewModelScope.launch(Dispatchers.IO + FetchDataExceptionHandler(this)) {
            val itemSelectionV2Response = repo.fetchData(questionId, conversationId, apiParams)
            pageResult.postValue(itemSelectionV2Response)
        }
    }

    fun checkOptionsAvailable() {
        // False when options is null or empty; true as soon as one option's stepper value differs
        // from 0. Assigning value must happen on the main thread.
        hasOptions.value =
            repo.options?.any { ItemSelectionV2Repo.getCurrentStepperValue(it) != 0 } ?: false
    }

    override fun onCleared() {
        repo.clear()
        super.onCleared()
    }

    /**
     * modelClass is ignored and this view model is always built, so the unchecked cast only holds
     * when ItemSelectionV2VM is the class requested.
     */
    class Factory(val repo: ItemSelectionV2Repo) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ItemSelectionV2VM(repo) as T
        }
    }

    companion object
}
