/*
 * Declares what a gift card balance screen observes. One call starts loading, getters hand out
 * live data for list items, header, tabs, blocker, claim result, actions and overlay, and refresh
 * and reload start new fetches whose results arrive through those same live data.
 */
package com.zomato.walletkit.giftCard.balancePage.viewModel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.BlockerData
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionTabsData
import com.zomato.walletkit.giftCard.balancePage.data.HeaderData
import com.zomato.walletkit.giftCard.giftCardClaimFragmentData.GiftCardClaimResponseData

interface GiftCardBalanceViewModel {
    fun loadInitialData()
    fun getBalanceItems(): MediatorLiveData<ArrayList<UniversalRvData>>
    fun getHeaderData(): MediatorLiveData<HeaderData>
    fun getTabsData(): MediatorLiveData<TransactionTabsData>
    fun getBlockerData(): MediatorLiveData<BlockerData>
    fun getActionData(): MutableLiveData<ActionItemData>
    fun getClaimResponse(): MediatorLiveData<GiftCardClaimResponseData>
    fun getOverlayData(): MutableLiveData<NitroOverlayData>

    /**
     * Takes a nullable refresh payload, so implementations must cope with it being absent.
     */
    fun refresh(refreshData: GenericRefreshData?)
    fun reload()
}
