package com.calvizo.calvizoCommonsKit.cart

import androidx.lifecycle.MutableLiveData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.OfferStripChangePayload

/**
 * Process-wide cart UI state that is shared across screens.
 */
object CartStateHolder {
    val lastAddedProductId = MutableLiveData<String>()

    /**
     * This is a plain HashMap, not LiveData, so changes notify no observers, and it is not
     * synchronized.
     */
    val expandedStateMap = hashMapOf<String, Boolean>()
    val actionEvents = MutableLiveData<OfferStripChangePayload?>()

    /** The offer card that the cart screen asks the offer strip to focus. */
    val focusedOfferId = MutableLiveData<String?>()

    /** Cart events that pages apply to their adapters once the cart starts processing them. */
    val startProcessingCartEvent = MutableLiveData<Any?>()

    /** The offer whose strip snippet pages make active when a permission flow is triggered. */
    val triggerPermission = MutableLiveData<String?>()

    fun postProductId(productId: String?) {
        lastAddedProductId.postValue(productId)
    }
}
