package com.zomato.android.zcommons.genericForm

import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.init.CommonsEventSender
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

 /**
  * The form screen's view model: a GenericFormViewModel whose repository reads the form through
  * the "CHAT" network config, the same tag its request address is built from.
  */
 class BaseGenericFormViewModel() : GenericFormViewModel(
     BaseGenericFormRepo(RetrofitHelper.createRetrofitService(BaseGenericFormService::class.java, "CHAT"))
 ) {

    /** Loads the form on the main thread, where its live data is set; replaces a running load. */
    fun loadData() {
        job?.cancel()
        job = launch(Dispatchers.Main) { loadFormData() }
    }

    private suspend fun loadFormData() {
        // Called only for its side effect; the returned value is not used
        CommonsEventSender.getCommunicator()
        // The "CHAT" tag is combined with the flow URL to build the request address.
        val tag = NetworkConfigHolder.getTag("CHAT")
        val fetchDataUrl = kycFlowActionData?.url?.let { "$tag$it" }
        // A null address becomes an empty string, so the request is still made rather than
        // skipped.
        val response = repo.getFormData(fetchDataUrl ?: "", formValues)
        // The overlay is set before the response is published so observers see the loader state
        // updated first.
        overlayLiveData.value = NitroOverlayData().apply { horizontalOffset = 0 }
        formResponseLiveData.value = response
        // A null response clears the blocker items as well.
        blockerItemsLiveData.value = response?.blockerItems
    }

}
