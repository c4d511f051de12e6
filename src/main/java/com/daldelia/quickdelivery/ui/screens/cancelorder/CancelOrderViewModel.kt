/*
 * Holds the cancellation reason chosen in the list and sends the cancel request. The reason
 * renderer calls onOptionSelected, which stores the id. getCancelOrderResponseData launches a
 * coroutine in viewModelScope and calls the service with the order id and a string map. It then
 * posts the raw Response to responseLiveData for the bottom sheet to observe.
 */
package com.daldelia.quickdelivery.ui.screens.cancelorder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import retrofit2.Response
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrder.ImageTextSnippetTypeCancelOrder

class CancelOrderViewModel : ViewModel(), ImageTextSnippetTypeCancelOrder.SelectionListener {
    private val repository: CancelOrderRepository = CancelOrderRepository()

    var selectedReasonId: Number? = null

    private val _responseLiveData = MutableLiveData<Response<*>>()
    val responseLiveData = _responseLiveData

    fun getCancelOrderResponseData(orderId : String?) {
        viewModelScope.launch {
            val map = HashMap<String, String>().apply {
                put("order_cancellation_reason_id", selectedReasonId.toString())
                // The cancellable flag is always sent as the string "false".
                put("cancellable", false.toString())
            }
            val response =
                repository.service.getCancelOrderResponse(orderId, map)

            // viewModelScope runs on the main dispatcher, so assigning value directly is allowed
            // here.
            _responseLiveData.value = response
        }
    }


    override fun onOptionSelected(id: Int?) {
        this.selectedReasonId = id
    }
}
