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
    val expandedStates = hashMapOf<String, Boolean>()
    val actionEvents = MutableLiveData<OfferStripChangePayload?>()

    fun postProductId(productId: String?) {
        lastAddedProductId.i(productId)
    }
}
