/*
 * Backs a bottom-sheet form. It validates the fields and blocks submission while uploads are
 * pending. It then writes the answers into the bottom button's request body and either hands the
 * action back or sends it as a request. Init gives the upload helper this view model's scope and
 * subscribes formHelper's observer to the helper's upload LiveData forever. onCleared undoes both,
 * so the two steps stay paired. Results leave through chatBaseActionLiveData for a direct result
 * and requestActionLiveData for a request's started and failed states.
 */
package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.chatcorekit.network.response.ChatRadioButton5Data
import com.zomato.chatsdk.chatcorekit.network.response.FormBottomSheetData
import com.zomato.chatsdk.chatcorekit.network.response.RequestActionContent
import com.zomato.chatsdk.chatcorekit.network.response.TicketFormData
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.chatsdk.repositories.data.RequestAction
import com.zomato.chatsdk.repositories.shared.ChatDynamicFormMediaUploadHelperImpl
import com.zomato.chatsdk.viewmodels.helpers.getPendingUploads
import com.zomato.chatsdk.viewmodels.helpers.toFormResponses
import com.zomato.lifecycle.observeForeverWrapped
import com.zomato.lifecycle.removeObserverWrapped
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChatFormBottomSheetFragmentVM(
    val repository: ChatDynamicFormMediaUploadHelperImpl
) : ViewModel() {

    /**
     * Built on the same upload helper this view model receives.
     */
    internal val formHelper: ChatDynamicFormHelperImpl = ChatDynamicFormHelperImpl(repository)
    /**
     * Receives a RequestAction with an empty response when a request starts. On failure it
     * receives a copy carrying the error, posted by RequestExceptionHandler.
     */
    val requestActionLiveData = MutableLiveData<RequestAction?>()
    /**
     * Set to the bottom button's action, with its body already filled, when submitForm runs with
     * finishWithResult true.
     */
    val chatBaseActionLiveData = MutableLiveData<ChatBaseAction?>()

    init {
        // Hand the upload helper this view model's scope
        repository.addCloseable(viewModelScope)

        // Give formHelper the view model scope
        formHelper.interaction = object : ChatDynamicFormHelperImpl.FormInteractionListener {
            override fun getCoroutineScope() = viewModelScope
            override fun onQueueDrained() {
                // No-op
            }
        }

        // Listen for upload updates and update the local fields
        repository.uploadLiveData.observeForeverWrapped(formHelper.observer)
    }

    var bottomSheetData: FormBottomSheetData? = null

    /**
     * Nothing is dispatched when the form is invalid, uploads are pending, or the button action is
     * not a request with RequestActionContent. Otherwise the form responses are written into the
     * action's body before it is dispatched.
     */
    fun submitForm(data: FormBottomSheetData?, finishWithResult: Boolean) {
        val bottomButtonAction = data?.bottomButton?.buttonAction

        // Validate all fields using Helper
        if (formHelper.isFormValid()) {
            // Check pending uploads
            val pending = repository.formData.getPendingUploads()

            // Any pending upload stops the submit here and shows an error, so the user has to
            // submit again once uploads finish.
            if (pending.first.isNotEmpty()) {
                formHelper.showPendingUploadsError()
                return
            }

            // Construct Action and dispatch if click payload is request-action
            if (bottomButtonAction?.type == "request" && bottomButtonAction.content is RequestActionContent) {
                val action = bottomButtonAction
                val content = action.content ?: return

                // A null body is replaced by a new map stored back on content, so the entries
                // added below stay on the action that is later dispatched.
                val body = content.body ?: run {
                    HashMap<String, Any>().also{ content.body = it }
                }

                body["form_response"] = repository.formData.toFormResponses()

                data?.associatedMessageId?.let {
                    body["internalMessageId"] = it
                }

                // The direct result is set with value, which has to run on the main thread; the
                // request path posts instead.
                if (finishWithResult) {
                    chatBaseActionLiveData.value = bottomButtonAction
                } else {
                    val requestAction = RequestAction(
                        actionContent = action.content,
                        actionResponse = ApiResponse.ApiResponseFactory.empty(),
                        actionOrigin = ActionOrigin.BOTTOM_SHEET_TYPE_FORM
                    )
                    requestActionLiveData.postValue(requestAction)
                    // The request runs on Dispatchers.IO. A thrown exception reaches
                    // RequestExceptionHandler, which posts the same RequestAction with an error
                    // response.
                    viewModelScope.launch(
                        Dispatchers.IO + RequestExceptionHandler(
                            CoroutineExceptionHandler,
                            this,
                            requestAction
                        )
                    ) {
                        callDynamicChatRequest(action.content, requestAction)
                    }
                }
            }
        }
    }

    /**
     * The form with [formId], as the repository holds it; null when no form has that id.
     */
    fun extractFormDataFromFormId(formId: String): TicketFormData? =
        repository.formData?.firstOrNull { it.formId == formId }

    /**
     * The submit actions of every selected radio button of every form, in form and field order.
     */
    fun getAllRadioButtonSelectedActions(): List<ActionItemData> =
        repository.formData.orEmpty()
            .flatMap { it.inputFields.orEmpty() }
            .mapNotNull { it?.content as? ChatRadioButton5Data }
            .filter { it.isDefaultSelected == true }
            .flatMap { it.submitActions.orEmpty() }

    /**
     * Removing the forever observer added in init matters because the helper's LiveData would
     * otherwise keep formHelper, and through its interaction this view model, reachable.
     */
    override fun onCleared() {
        repository.uploadLiveData.removeObserverWrapped(formHelper.observer)
        repository.clear()
        super.onCleared()
    }

    class Factory(
        val repository: ChatDynamicFormMediaUploadHelperImpl
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and always builds this view model with the given helper; the cast is
         * unchecked.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ChatFormBottomSheetFragmentVM(
                repository
            ) as T
        }
    }

    companion object
}
