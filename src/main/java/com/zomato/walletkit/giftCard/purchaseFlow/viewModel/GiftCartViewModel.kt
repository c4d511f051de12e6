/*
 * Holds the gift card page state for the screen. refresh asks the repository for data using the
 * current pageToken. The repository's live data feeds two mediators, one for list rows and one for
 * the header, so one fetch updates both. pageToken and hasMore are written from outside, by the
 * response handler the items mediator uses.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.viewModel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.genericHeaderFragmentComponents.ResourceLiveDataMapper
import com.zomato.lifecycle.addMediatorSource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.walletkit.giftCard.purchaseFlow.repo.GiftCardPurchaseRepository
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardObserverDispatcher

class GiftCartViewModel(
    private val repository: GiftCardPurchaseRepository,
    val pageType: String?
) : ViewModel(), GiftCartViewModelApi {

    private val loading = MutableLiveData<Boolean>()

    private val errorCode = MutableLiveData<Int>()

    /**
     * The next page's token, set by GiftCardResponseHandler when a page arrives; null before the
     * first page.
     */
    var pageToken: String? = null

    /**
     * Set with the page token when a page arrives; getHasMore is false until then.
     */
    var hasMore: Boolean? = null

    /**
     * Remembers the type of the last refresh so getRequestType can report it.
     */
    private var requestType = RequestType.NORMAL

    /**
     * GiftCardResponseHandler gets both this view model and the mediator, so it can post rows and
     * also update pageToken and hasMore.
     */
    private val items = MediatorLiveData<List<UniversalRvData>>().apply {
        addMediatorSource(
            repository.getOrderHistoryLiveData(),
            GiftCardObserverDispatcher(GiftCardResponseHandler(this@GiftCartViewModel, this, 3), 25),
        )
    }

    /**
     * Observes the same repository source as items, through ResourceLiveDataMapper, so the header
     * changes along with the list.
     */
    private val headerLiveData = MediatorLiveData<HeaderData>().apply {
        addMediatorSource(
            repository.getOrderHistoryLiveData(),
            GiftCardObserverDispatcher(ResourceLiveDataMapper(this, 6), 26),
        )
    }

    override fun refresh(requestType: RequestType) {
        this.requestType = requestType
        // Sends pageToken as postback params. It is null on the first call, so later calls ask for
        // the page after the last one received.
        repository.fetchOrderHistory(postbackParams = pageToken, source = pageType)
    }

    override fun getRequestType(): RequestType {
        return requestType
    }

    override fun getItems(): MediatorLiveData<List<UniversalRvData>> {
        return items
    }

    override fun getHasMore(): Boolean {
        // A null hasMore, before any page arrives, counts as no more pages.
        return hasMore ?: false
    }

    override fun getHeaderData(): MediatorLiveData<HeaderData> {
        return headerLiveData
    }


    override fun getLoading(): MutableLiveData<*> {
        return loading
    }

    override fun getErrorCode(): MutableLiveData<*> {
        return errorCode
    }


    class GiftCartViewModelFactory(
        val repository: GiftCardPurchaseRepository,
        val pageType: String?
    ) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds a GiftCartViewModel, which is cast to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return GiftCartViewModel(repository, pageType) as T
        }
    }
}
