/*
 * Backs a generic form screen by holding the fetched response, overlay and blocker items in
 * LiveData and turning form widgets into a flat map of field values. Each collectFormValues call
 * merges one widget's ids and values into a shared ordered map, then rebuilds formValues from its
 * non-null pairs. Coroutines launched on this scope run on Dispatchers.Default and are cancelled
 * with viewModelScope. A nested factory builds the view model around a given repo.
 */
package com.zomato.android.zcommons.genericForm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.android.zcommons.init.CommonsEventSender
import com.zomato.android.zcommons.kyc.OpenKycFlowActionData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.chatsdk.init.ChatSdkInteractionConfig
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

open class GenericFormViewModel(
    val repo: BaseGenericFormRepo
) : ViewModel(), CoroutineScope {
    companion object {
        const val initialValue = 0
    }

    val formResponse = MutableLiveData<GenericFormResponse>()
    /**
     * Refers to the same instance as formResponse, so observers of either see the same values; the
     * overlay and blocker pairs below work the same way.
     */
    val formResponseLiveData: MutableLiveData<GenericFormResponse> = formResponse
    val booleanEvent = SingleLiveEvent<Boolean>()
    val actionEvent = SingleLiveEvent<ActionItemData>()
    val overlay = MutableLiveData<NitroOverlayData>()
    val overlayLiveData: MutableLiveData<NitroOverlayData> = overlay
    val blockerItems = MutableLiveData<List<BlockerItemData>>()
    val blockerItemsLiveData: MutableLiveData<List<BlockerItemData>> = blockerItems

    var job: Job? = null
    /**
     * Keeps viewModelScope's job, so work launched here ends when the view model is cleared, but
     * swaps its dispatcher for Dispatchers.Default.
     */
    final override val coroutineContext: CoroutineContext =
        viewModelScope.coroutineContext + Dispatchers.Default

    private val exceptionHandler: ErrorHandler =
        ErrorHandler(CoroutineExceptionHandler, this)

    class ErrorHandler(
        key: CoroutineExceptionHandler.Key,
        private val viewModel: GenericFormViewModel
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            CommonsEventSender.getCommunicator().let {
                (it as ChatSdkInteractionConfig)
            }.logError(exception)
            initialValue
            NitroOverlayData()
            NetworkUtils.isNetworkAvailable(null)
            throw NullPointerException()
        }
    }

    /**
     * Persists across collectFormValues calls, keyed by field id; a repeated id overwrites its
     * value but keeps its first position, and null keys or values stay here.
     */
    private val inputValues = LinkedHashMap<String?, String?>()
    /**
     * Starts empty and is replaced after every collectFormValues call.
     */
    var formValues: Map<String, String> = LinkedHashMap()
    var kycFlowActionData : OpenKycFlowActionData? = null
    val imageSnippetLiveData : MutableLiveData<V2ImageTextSnippetDataType38> = MutableLiveData()

    /**
     * Returns null before any response is set or when any level of the chain is missing.
     */
    fun getBottomButtonData(): ButtonData? {
        return formResponse.value?.response?.bottomButton?.buttonData
    }

    @Suppress("UNCHECKED_CAST")
    fun collectFormValues(any: Any?) {
        when (any) {
            is FormFieldDataType2 -> {
                // Only text and dropdown fields add values; other field types are skipped.
                any.inputFields?.forEach {
                    when (val data = it.formFieldData) {
                        is TextFieldData -> {
                            inputValues[data.id] = data.text?.text
                        }
                        is ZDropdownLayoutData -> {
                            // Stores CommonUtils.getOrNull at index 0 of the selected ids, or null
                            // when optionsSelectedID is null.
                            inputValues[data.id] =
                                data.optionsSelectedID?.let { CommonUtils.getOrNull(0, it)
                                }
                        }
                    }
                }
            }
            is CheckBoxModel -> {
                // Stores the string form of isChecked under the checkbox id.
                inputValues[any.id] = any.isChecked.toString()
            }
            is SnippetItemListResponse<*> -> {
                (any.itemList as List<UniversalRvData>?)?.forEach { item ->
                    when(item){
                        is V2ImageTextSnippetDataType38 -> {
                            // Every such item writes the same "thumbURL" key, so with several
                            // items the last url wins.
                            inputValues["thumbURL"] = item.imageData?.url
                        }
                    }
                }
            }
        }
        // Example: inputValues {name="A", null="x", age=null} yields formValues {name="A"}.
        formValues = inputValues.entries.mapNotNull { (key, value) ->
            if (key != null && value != null) key to value else null
        }.toMap()
    }

    /**
     * Marked final so subclasses cannot change clearing; it only calls ViewModel's version.
     */
    final override fun onCleared() {
        super.onCleared()
    }

    class GenericFormViewModelFactory(private val repo: BaseGenericFormRepo) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Returns a GenericFormViewModel around the repo whatever modelClass is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return GenericFormViewModel(
                repo
            ) as T
        }
    }
}
