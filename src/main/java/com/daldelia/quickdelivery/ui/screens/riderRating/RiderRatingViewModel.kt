package com.daldelia.quickdelivery.ui.screens.riderRating

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipSnippet.ChipSnippetData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import kotlinx.coroutines.launch

class RiderRatingViewModel(
    val repository: RiderRatingRepository,
) : BaseViewModel() {
    val loading = MutableLiveData<RiderRatingUiState>()
    /**
     * Empty until a request fails; the failure branch of the sheet shows it in a toast.
     */
    var errorMessage: String = ""

    fun submitRating(tagList: List<Int>, orderId: String, rating: Int, feedbackText: String?) {
        viewModelScope.launch(apiCoroutineContext) {
            repository.submitRating(tagList, orderId, rating, feedbackText)
            // Posted only after submitRating returns without throwing; a failure is handled in
            // onErrorMain instead.
            loading.postValue(RiderRatingUiState.Success)
        }
    }

    /**
     * Submits the sheet's rating with the ids of the chosen chips as tags; chips without an id
     * are left out of the tags.
     */
    fun sendRatingUpdate(orderId: String, rating: Int, selectedChips: List<ChipSnippetData>, feedbackText: String?) {
        submitRating(selectedChips.mapNotNull { it.id }, orderId, rating, feedbackText)
    }

    /**
     * Starts the trial from the sheet's animation and posts whether it started; a failure is
     * posted as the trial's own failure state, not through onErrorMain.
     */
    fun initQDTrial() {
        viewModelScope.launch(apiCoroutineContext) {
            val started = runCatching { repository.initQDTrial() }.isSuccess
            loading.postValue(
                if (started) {
                    RiderRatingUiState.QDTrialInitializeState.Success
                } else {
                    RiderRatingUiState.QDTrialInitializeState.Failure
                }
            )
        }
    }

    override fun onErrorMain(requestType: ApiRequestType, err: Throwable?) {
        super.onErrorMain(requestType, err)
        // Falls back to the generic string when the error or its message is null.
        errorMessage = err?.message ?: AtomicLibInit.getString(R.string.oops_something_went_wrong)
        // Set directly rather than posted, so this assumes the main thread, as the method name
        // suggests.
        loading.value = RiderRatingUiState.Failure(errorMessage)
    }
}
