package com.daldelia.quickdelivery.ui.screens.riderRating

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.zomato.ui.atomiclib.init.AtomicLibInit
import kotlinx.coroutines.launch

class RiderRatingViewModel(
    val repository: RiderRatingRepository,
) : BaseViewModel() {
    val loading = MutableLiveData<Boolean>()
    /**
     * Empty until a request fails; the failure branch of the sheet shows it in a toast.
     */
    var errorMessage: String = ""

    fun submitRating(tagList: List<Int>, orderId: String, rating: Int, feedbackText: String?) {
        viewModelScope.launch(apiCoroutineContext) {
            repository.submitRating(tagList, orderId, rating, feedbackText)
            // Posted only after submitRating returns without throwing; a failure is handled in
            // onErrorMain instead.
            loading.postValue(true)
        }
    }

    override fun onErrorMain(requestType: ApiRequestType, err: Throwable?) {
        super.onErrorMain(requestType, err)
        // Falls back to the generic string when the error or its message is null.
        errorMessage = err?.message ?: AtomicLibInit.getString(R.string.oops_something_went_wrong)
        // Set directly rather than posted, so this assumes the main thread, as the method name
        // suggests.
        loading.value = false
    }
}
