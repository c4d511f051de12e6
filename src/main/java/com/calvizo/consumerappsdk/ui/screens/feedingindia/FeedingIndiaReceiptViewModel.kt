package com.calvizo.consumerappsdk.ui.screens.feedingindia

import android.text.Editable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.preferences.PreferencesManager
import com.daldelia.quickdelivery.base.action.ActionManager
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.organisms.snippets.inputtext.InputTextDataType3
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import java.util.regex.Pattern

class FeedingIndiaReceiptViewModel(
    val repository: FeedingIndiaReceiptRepository
) : BaseViewModel() {

    val receiptData = MutableLiveData<FeedingIndiaReceiptResponseBody?>()
    val errorMessage = MutableLiveData<String?>()
    val isPanValid = MutableStateFlow(false)
    val isEmailValid = MutableStateFlow(false)
    /**
     * Submit is enabled only while both the email and the PAN are valid; either flow turning false
     * disables it.
     */
    val isSubmitButtonEnabled = combine(isEmailValid, isPanValid) { isEmailValid, isPanValid ->
        isEmailValid && isPanValid
    }

    override fun onErrorMain(requestType: ApiRequestType, throwable: Throwable?) {
        super.onErrorMain(requestType, throwable)
        // Falls back to a generic string when the throwable or its message is null.
        errorMessage.value = throwable?.message ?: (AtomicLibInit.getString(R.string.oops_something_went_wrong))
    }

    fun fetchReceiptData() {
        viewModelScope.launch(apiCoroutineContext) {
            val data = repository.service.getReceiptSummationStatus()
            // Remember whether the receipt details were already submitted
            val sharedPref = PreferencesManager.getAppStorePreferences(PreferencesManager.getInstance())
            // Persists the flag before posting, so readers of the preference see it no later than
            // observers of receiptData; a null flag is stored as false.
            sharedPref.putBoolean(
                "feeding_india_bottom_sheet_state_submitted", data.detailsSubmitted ?: false
            )
            // postValue is used because this runs in apiCoroutineContext, possibly off the main
            // thread.
            receiptData.postValue(data)
        }
    }

    fun submitReceiptData(panCard: String, email: String) {
        viewModelScope.launch(apiCoroutineContext) {
            val data = repository.service.submitReceiptData(FeedingIndiaReceiptRequestBody(panCard, email))
            // Submission reuses receiptData, so the same observer redraws the sheet with the
            // response.
            receiptData.postValue(data)
        }
    }

    /**
     * Whether the receipt details were already submitted, as stored by [fetchReceiptData]; false
     * until the first fetch has stored it.
     */
    fun isBottomSheetStateSubmitted(): Boolean =
        PreferencesManager.getAppStorePreferences(PreferencesManager.getInstance())
            .getBoolean("feeding_india_bottom_sheet_state_submitted", false)

    /**
     * Checks the PAN text against the field's validation regex (no regex counts as valid), updates
     * [isPanValid] and returns the field's error text when invalid, else null.
     */
    fun validatePanNumber(inputData: InputTextDataType3?, text: Editable): String? =
        validateInput(inputData, text, isPanValid)

    /**
     * Checks the email text like [validatePanNumber] and updates [isEmailValid].
     */
    fun validateEmail(inputData: InputTextDataType3?, text: Editable): String? =
        validateInput(inputData, text, isEmailValid)

    /**
     * A tap on a disabled (already submitted) field runs the field's own click action, if the
     * server gave it one.
     */
    fun onDisabledFieldClicked(inputData: InputTextDataType3?) {
        ActionManager.handleAction(inputData?.clickAction)
    }

    private fun validateInput(
        inputData: InputTextDataType3?,
        text: Editable,
        validState: MutableStateFlow<Boolean>,
    ): String? {
        val regex = inputData?.validationRegex
        // matches() requires the whole text to fit the pattern, not just a substring.
        val isValid = regex == null || Pattern.compile(regex).matcher(text.toString()).matches()
        validState.value = isValid
        return if (isValid) null else inputData?.errorText?.text
    }
}
