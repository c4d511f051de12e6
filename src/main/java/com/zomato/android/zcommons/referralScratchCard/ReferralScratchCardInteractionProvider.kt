package com.zomato.android.zcommons.referralScratchCard

import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.BlockerItemData

/**
 * The page side of the scratch card view model: loading the first page and the next ones, the
 * paging state kept between them, and the live data the screen observes.
 */
interface ReferralScratchCardInteractionProvider {

    fun hitInitialData(argumentsMap: Map<String, String>?, postBackParams: String?)

    fun hitPaginationData()

    fun updateHasMore(hasMore: Boolean)

    fun getHasMore(): Boolean

    fun get_hasMore(): Boolean

    fun get_argumentsMap(): Map<String, String>?

    fun get_postBackParams(): String?

    fun getNetworkRequestType(): RequestType

    fun getBlockerData(): MutableLiveData<BlockerItemData>

    fun getResponseData(): MutableLiveData<ReferralScratchCardData>

    fun getResponseLiveData(): MutableLiveData<Resource<List<UniversalRvData>>>
}
