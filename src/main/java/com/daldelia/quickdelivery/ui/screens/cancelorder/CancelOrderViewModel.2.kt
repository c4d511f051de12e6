package com.daldelia.quickdelivery.ui.screens.cancelorder

import androidx.lifecycle.MutableLiveData

import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrder.ImageTextSnippetTypeCancelOrder

import retrofit2.Response

/**
 * Holds the chosen cancel reason; the last selection wins.
 */
class CancelOrderViewModel(val apiFetcher: CancelOrderRepository) : BaseViewModel(),
    ImageTextSnippetTypeCancelOrder.SelectionListener {

    val responseLiveData = MutableLiveData<Response<Any>>()
    var selectedReasonId: Int? = null

    override fun onOptionSelected(id: Int?) {
        // A null id clears any earlier selection.
        this.selectedReasonId = id
    }
}
