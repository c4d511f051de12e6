/*
 * Drives the new-ticket screen: startInitialFlow runs two stages of paired network calls, posts an
 * error code and stops if a stage fails, and otherwise posts the form and readiness. Submission
 * goes through requestRaiseTicket, which checks the form and marks a raise as pending. If media
 * uploads remain, the form helper's queue runs, and the onQueueDrained callback rechecks pending
 * uploads, calling raiseTicket once none are left. Results reach the screen only through LiveData
 * fields. The upload observer added in init is removed in onCleared.
 */
package com.zomato.chatsdk.viewmodels

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.MediaFileUploadData
import com.zomato.chatsdk.chatcorekit.network.response.NewTicketFormApiData
import com.zomato.chatsdk.chatcorekit.network.response.RaiseTicketResponse
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkState
import com.zomato.chatsdk.chatuikit.helpers.ChatDateFormatUtils
import com.zomato.chatsdk.init.ChatSdkManager
import com.zomato.chatsdk.repositories.NewTicketActivityRepo
import com.zomato.chatsdk.utils.ChatSdkSettings
import com.zomato.chatsdk.utils.helpers.evaluateStepZeroResults
import com.zomato.chatsdk.utils.helpers.fetchAndSaveAccessTokenIfNotExists
import com.zomato.chatsdk.viewmodels.helpers.MediaUploadProgressData
import com.zomato.chatsdk.viewmodels.helpers.getPendingUploads
import com.zomato.chatsdk.viewmodels.helpers.toFormResponses
import com.zomato.lifecycle.observeForeverWrapped
import com.zomato.lifecycle.removeObserverWrapped
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class NewTicketActivityVM(
    val repository: NewTicketActivityRepo
) : ViewModel() {

    /**
     * Receives the second value of the failed stage's result pair, which is read as its error
     * code.
     */
    val errorCodeLiveData = MutableLiveData<Int>()
    /**
     * Counts every call to startInitialFlow, retries included, and is sent as a tag on
     * NEW_TICKET_WINDOW_LOADED.
     */
    var startupAttempts = 0
    /**
     * Kept across retries, so a later startup reuses a non-empty token instead of fetching it
     * again.
     */
    var payloadToken: String? = null
    internal val formHelper = ChatDynamicFormHelperImpl(repository)

    /**
     * Null arguments keep the launch data and bundle stored by an earlier call, so a retry may
     * pass null; stage two starts only after stage one succeeds.
     */
    fun startInitialFlow(data: Serializable?, bundle: Bundle?) {
        data?.let { launchData = it }
        bundle?.let { launchBundle = it }
        val startTimestamp = System.currentTimeMillis()
        val tags = hashMapOf("current_time" to startTimestamp.toString())
        ChatEventTracker.trackCustomEvent("LOADER_VISIBLE", tags)
        startupAttempts++
        viewModelScope.launch(StartupExceptionHandler()) {

            // The token fetches run concurrently on IO, and awaitAll waits for both; the combined
            // pair is read as a success flag plus an error code.
            val stepZeroResult = evaluateStepZeroResults(
                awaitAll(
                    async(Dispatchers.IO) {
                        // Fetch Access Token
                        fetchAndSaveAccessTokenIfNotExists()
                    },
                    async(Dispatchers.IO) {
                        // Fetch Payload Token
                        fetchPayloadToken(launchData, launchBundle)
                    }
                )
            )
            // Both durations are equal here because stage one starts at startTimestamp; a start of
            // 1000 and an end of 1400 give 400 for each.
            val stepZeroEnd = System.currentTimeMillis()
            val stepZeroTags = hashMapOf(
                "current_time" to stepZeroEnd.toString(),
                "time_taken" to (stepZeroEnd - startTimestamp).toString(),
                "total_time_since_start" to (stepZeroEnd - startTimestamp).toString()
            )
            val step0Event = if (stepZeroResult.first) "STEP_0_DONE" else "STEP_0_FAILED"
            ChatEventTracker.trackCustomEvent(step0Event, stepZeroTags)

            // Returning here means the form and config are never requested without the tokens.
            if (step0Event == "STEP_0_FAILED") {
                errorCodeLiveData.postValue(stepZeroResult.second)
                return@launch
            }

            // The form and the app config load concurrently; the form call also stores the forms
            // in the repository and posts them.
            val fetchFormConfigResult = evaluateStepZeroResults(
                awaitAll(
                    async(Dispatchers.IO) {
                        // Get New Ticket Form
                        getNewTicketForm()
                    },
                    async(Dispatchers.IO) {
                        // Fetch App Config
                        getAppConfig()
                    }
                )
            )
            // time_taken covers only stage two; stage one ending at 1400 and stage two at 2100
            // gives 700, with a total of 1100 from a start of 1000.
            val stepOneEnd = System.currentTimeMillis()
            val stepOneTags = hashMapOf(
                "current_time" to stepOneEnd.toString(),
                "time_taken" to (stepOneEnd - stepZeroEnd).toString(),
                "total_time_since_start" to (stepOneEnd - startTimestamp).toString()
            )

            val step1Event = if (fetchFormConfigResult.first) "STEP_1_DONE" else "STEP_1_FAILED"
            ChatEventTracker.trackCustomEvent(step1Event, stepOneTags)

            if (step1Event == "STEP_1_FAILED") {
                errorCodeLiveData.postValue(fetchFormConfigResult.second)
                return@launch
            }

            // Reached only when both stages succeed, so readiness implies the form and configs are
            // in place.
            formReadyLiveData.postValue(true)
            val endTimestamp = System.currentTimeMillis()
            // The elapsed time is measured from the first LOADER_VISIBLE event and passed through
            // ChatDateFormatUtils.formatMillisClock.
            ChatEventTracker.trackEventWithTags("NEW_TICKET_WINDOW_LOADED",
                ChatDateFormatUtils.formatMillisClock(endTimestamp - startTimestamp),
                startupAttempts.toString())
        }
    }

    /**
     * A logout error posts 1 to logoutEventLiveData and still reports failure; the code is -1 when
     * the response or its error is null.
     */
    private suspend fun getNewTicketForm(): Pair<Boolean, Int> {
        val response = repository.getNewTicketForm()
        when (response?.status) {
            ChatCoreApiStatus.SUCCESS -> {
                repository.setTicketForms(response?.data?.form?.forms)
                ticketFormLiveData.postValue(response?.data)
            }
            ChatCoreApiStatus.LOGOUT_USER_ERROR -> logoutEventLiveData.postValue(1)
            else -> {}
        }
        return (response?.status == ChatCoreApiStatus.SUCCESS) to (response?.error?.code ?: -1)
    }

    /**
     * Follows the same pattern as getNewTicketForm, but on success it applies the configs to
     * ChatSdkSettings instead of posting data.
     */
    private suspend fun getAppConfig(): Pair<Boolean, Int> {
        val response = repository.getAppConfig()
        when (response?.status) {
            ChatCoreApiStatus.SUCCESS -> {
                ChatSdkSettings.applyConfigs(response?.data?.appConfigs)
            }
            ChatCoreApiStatus.LOGOUT_USER_ERROR -> logoutEventLiveData.postValue(1)
            else -> {}
        }
        return (response?.status == ChatCoreApiStatus.SUCCESS) to (response?.error?.code ?: -1)
    }

    val formReadyLiveData = MutableLiveData<Boolean>()

    private suspend fun fetchPayloadToken(data: Serializable?, bundle: Bundle?): Pair<Boolean, Int> {
        var errorCode = -1
        // The payload token is fetched until a non-empty one is kept: such a token from an earlier
        // attempt is reused, and with no launch data nothing is fetched.
        if (payloadToken.isNullOrEmpty() && data != null) {
            ChatSdkManager.getSupportUtils().fetchPayloadToken(data).apply {
                this@NewTicketActivityVM.payloadToken = this.payloadToken
                errorCode = this.httpCode
            }
        }
        // This runs on every path, including when nothing was fetched, so the shared state always
        // matches this view model's token.
        ChatSdkState.setPayloadToken(payloadToken)

        return !payloadToken.isNullOrEmpty() to errorCode
    }

    val logoutEventLiveData = MutableLiveData<Int>()

    val ticketFormLiveData = MutableLiveData<NewTicketFormApiData>()

    val raiseTicketLiveData = MutableLiveData<ApiResponse<RaiseTicketResponse>>()

    val mediaProgressLiveData = MutableLiveData<MediaUploadProgressData>()

    init {
        repository.addCloseable(viewModelScope)
        formHelper.interaction = object : ChatDynamicFormHelperImpl.FormInteractionListener {
            override fun getCoroutineScope() = viewModelScope

            // Acts only while isMediaUploadActive is set; raiseTicket then does nothing unless
            // requestRaiseTicket has marked a raise as pending.
            override fun onQueueDrained() {
                if (isMediaUploadActive) {
                    val pendingPair = repository.dynamicFormMediaUploadHelper.getTicketForms().getPendingUploads()
                    mediaProgressLiveData.value = pendingPair.buildMediaProgress()
                    if (pendingPair.first.isEmpty()) {
                        raiseTicket()
                    }
                }
            }
        }

        // observeForever is not tied to a lifecycle, which is why onCleared must remove this same
        // observer.
        repository.dynamicFormMediaUploadHelper.observeUploads()
            .observeForeverWrapped(formHelper.observer)
    }

    /**
     * The pair holds the pending uploads and the total; 3 pending of 5 gives uploadedCount 2 and
     * target 5, and the last ready condition holds only while at least one upload is pending.
     */
    private fun Pair<List<MediaFileUploadData>, Int>.buildMediaProgress() = MediaUploadProgressData(
        uploadedCount = second - first.size,
        target = second,
        ready = !formHelper.isUploading && formHelper.uploadError == null && (second - first.size < second)
    )

    /**
     * The pending flag is cleared before the launch, so repeated calls, such as further
     * drained-queue callbacks, send at most one request per requestRaiseTicket.
     */
    fun raiseTicket() {
        if (isRaiseTicketPending) {
            isRaiseTicketPending = false
            raiseTicketLiveData.postValue(ApiResponse.ApiResponseFactory.loading())
            viewModelScope.launch(Dispatchers.IO + RaiseTicketExceptionHandler()) {
                val responses = repository.dynamicFormMediaUploadHelper.getTicketForms().toFormResponses()
                repository.raiseTicket(responses).apply {
                    raiseTicketLiveData.postValue(this)
                }
            }
        }
    }

    /**
     * Set from outside this class; it decides whether onQueueDrained refreshes progress and may
     * raise the ticket.
     */
    var isMediaUploadActive = false
    /**
     * Set by requestRaiseTicket and cleared by raiseTicket.
     */
    private var isRaiseTicketPending = false

    /**
     * Does nothing for an invalid form; with pending uploads, it resets the failed flag on the
     * progress and defers the raise to onQueueDrained.
     */
    fun requestRaiseTicket() {
        if (formHelper.isFormValid()) {
            isRaiseTicketPending = true
            val pendingUploads = repository.dynamicFormMediaUploadHelper.getTicketForms().getPendingUploads()
            if (pendingUploads.first.isNotEmpty()) {
                mediaProgressLiveData.value = pendingUploads.buildMediaProgress().apply {
                    failed = false
                }
                formHelper.startPendingSubmit()
            } else {
                raiseTicket()
            }
        }
    }

    /**
     * Holds the last non-null launch data given to startInitialFlow and is reused on retries.
     */
    var launchData: Serializable? = null

    var launchBundle: Bundle? = null

    /**
     * The observer is removed before the repository is cleared.
     */
    override fun onCleared() {
        repository.dynamicFormMediaUploadHelper.observeUploads()
            .removeObserverWrapped(formHelper.observer)
        repository.clear()
        super.onCleared()
    }

    /**
     * modelClass is ignored, so every request gets a NewTicketActivityVM through an unchecked
     * cast.
     */
    class ViewModelFactory(private val repository: NewTicketActivityRepo): ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return NewTicketActivityVM(repository) as T
        }
    }
}
