/*
 * Defines what the gift cart screen reads from its view model: list rows and header as mediator
 * live data, loading and error holders, a paging flag, and refresh with the request type it
 * recorded.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.viewModel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.HeaderData

interface GiftCartViewModelApi  {
    /**
     * Typed with a star projection, so callers can read values but cannot set them without a cast.
     */
    fun getLoading(): MutableLiveData<*>
    fun getErrorCode(): MutableLiveData<*>

    fun getItems(): MediatorLiveData<List<UniversalRvData>>
    fun getHeaderData(): MediatorLiveData<HeaderData>
    fun getHasMore(): Boolean
    fun refresh(requestType: RequestType)
    fun getRequestType(): RequestType
}
