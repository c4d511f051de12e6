/*
 * Backs the gift card balance and claim screens by turning repository live data into one stream
 * per view. Five mediators watch the repository's balance live data, so one balance result fans
 * out to list items, header, tabs, blocker and one mediator that is never exposed. The claim
 * mediator watches the claim live data instead. loadInitialData and reload start a balance fetch
 * and refresh starts a claim fetch, with results reaching observers only through these mediators.
 */
package com.zomato.walletkit.giftCard.balancePage.viewModel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.faq.helpers.ClickCommand
import com.zomato.android.zcommons.genericHeaderFragmentComponents.ResourceLiveDataMapper
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.NetworkUtils
import com.zomato.chatsdk.viewmodels.SwitchingLiveDataObserver
import com.zomato.commons.network.BaseGsonParser
import com.zomato.lifecycle.addMediatorSource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.BlockerData
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionTabsData
import com.zomato.walletkit.giftCard.balancePage.data.HeaderData
import com.zomato.walletkit.giftCard.balancePage.repo.GiftCardBalanceRepo
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardBalanceFragment
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardClaimFragment
import com.zomato.walletkit.giftCard.giftCardClaimFragmentData.GiftCardClaimResponseData

class GiftCardBalanceViewModelImpl(
    private val repo: GiftCardBalanceRepo,
    private val balanceInitModel: GiftCardBalanceFragment.InitModel? = null,
    private val claimInitModel: GiftCardClaimFragment.InitModel? = null,
    private val serviceType: String
): ViewModel(), GiftCardBalanceViewModel {

    private val overlayData = MutableLiveData<NitroOverlayData>()
    private val actionData = MutableLiveData<ActionItemData>()

    companion object {
        // Picks the no-content view type and retry command code from connectivity at the moment of
        // the call. Both branches wrap the same retryCallback, so the caller's retry runs
        // whichever state is shown.
        fun buildOverlayData(retryCallback : () -> Unit) : NitroOverlayData{
            return NitroOverlayData().apply {
                // Overlay state and retry command depend on connectivity
                if(NetworkUtils.isNetworkConnected()){
                    this.noContentViewData.viewType = 1
                    this.legacyData = ClickCommand(retryCallback, 3)
                } else {
                    this.noContentViewData.viewType = 0
                    this.legacyData = ClickCommand(retryCallback, 4)
                }
                spanCount = 5
                horizontalOffset = 1
            }
        }
    }

    /**
     * Property initializers and the init block run in declaration order. So this mediator is
     * wired, and this view model is handed to its observer, before headerData, tabsData,
     * blockerData and claimResponse are initialized.
     */
    private val balanceItems = MediatorLiveData<ArrayList<UniversalRvData>>().also {
        it.addMediatorSource(repo.getBalanceLiveData(), SwitchingLiveDataObserver(GiftCardResourceObserver(it, this), 20))
    }

    // Registered on the balance source but never exposed
    init {
        val unexposedData = MediatorLiveData<Any>()
        unexposedData.addMediatorSource(repo.getBalanceLiveData(), SwitchingLiveDataObserver(ResourceLiveDataMapper(unexposedData, 4), 22))
    }

    private val headerData = MediatorLiveData<HeaderData>().also {
        it.addMediatorSource(repo.getBalanceLiveData(), SwitchingLiveDataObserver(ResourceLiveDataMapper(it, 5), 23))
    }

    private val tabsData = MediatorLiveData<TransactionTabsData>().also {
        it.addMediatorSource(repo.getBalanceLiveData(), SwitchingLiveDataObserver(ResourceLiveDataMapper(it, 2), 18))
    }

    private val blockerData = MediatorLiveData<BlockerData>().also {
        it.addMediatorSource(repo.getBalanceLiveData(), SwitchingLiveDataObserver(ResourceLiveDataMapper(it, 3), 19))
    }

    private val claimResponse = MediatorLiveData<GiftCardClaimResponseData>().also {
        it.addMediatorSource(repo.getClaimLiveData(), SwitchingLiveDataObserver(GiftCardResourceObserver(this, it), 21))
    }

    override fun getClaimResponse(): MediatorLiveData<GiftCardClaimResponseData> {
        return claimResponse
    }

    override fun getBalanceItems(): MediatorLiveData<ArrayList<UniversalRvData>> {
        return balanceItems
    }

    override fun loadInitialData() {
        // Does nothing when balanceInitModel is null, so a view model built only with
        // claimInitModel never fetches a balance.
        balanceInitModel?.run {
            repo.fetchBalance(this.deeplinkQueryParams)
        }
    }

    override fun getBlockerData(): MediatorLiveData<BlockerData> {
        return blockerData
    }

    override fun getActionData(): MutableLiveData<ActionItemData> {
        return actionData
    }

    /**
     * Builds the claim request map in three layers: postBody JSON entries with non-null values,
     * then postbackParams under postback_params, then claimInitModel's deeplink params. Later
     * layers overwrite equal keys, so postBody {"a":"1","b":null}, postbackParams "p" and deeplink
     * params {a=2} give {a="2", postback_params="p"}.
     */
    override fun refresh(refreshData: GenericRefreshData?) {
        val mapData = HashMap<String, String>()
        refreshData?.postBody?.let {
            (BaseGsonParser.fromJson(LinkedHashMap::class.java, it, serviceType) as? Map<String, String?>)?.let { map ->
                for ((k, v) in map) {
                    v?.let { mapData[k] = it }
                }
            }
        }
        refreshData?.postbackParams?.let { mapData["postback_params"] = it }
        claimInitModel?.deeplinkQueryParams?.let {
            // Each value goes through toString, so any deeplink parameter type fits the
            // String-only request map.
            mapData.putAll(HashMap(it.mapValues { entry -> entry.value.toString() }))
        }

        // The result comes back only through claimResponse, which watches the repository's claim
        // live data.
        repo.fetchClaim(mapData)
    }

    override fun getOverlayData(): MutableLiveData<NitroOverlayData> {
        return overlayData
    }

    override fun getTabsData(): MediatorLiveData<TransactionTabsData> {
        return tabsData
    }

    /**
     * Re-runs the initial balance fetch, so it is skipped when balanceInitModel is null, just as
     * loadInitialData is.
     */
    override fun reload() {
        loadInitialData()
    }

    override fun getHeaderData(): MediatorLiveData<HeaderData> {
        return headerData
    }


}
