/*
 * Defines what the crystal page's view model offers the screen. It has actions the screen calls:
 * fetching data, handling clicks, tip and rating input, and stopping or restarting polling. It
 * also has LiveData streams the screen observes for list items, the full response, the map
 * snippet, list updates and tip-rider events.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import com.calvizo.calvizoCommonsKit.base.data.CrystalResponseV2
import com.calvizo.calvizoCommonsKit.base.data.OrderRatingData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet.CrystalMapSnippetData
import com.calvizo.calvizoCommonsKit.utils.helpers.RVType
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.LayoutDetailsItemUpdater
import com.zomato.commons.common.ConsumableEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.UniversalListUpdateEvent

interface CrystalPageViewModelApi {
    /**
     * Core Functional Methods
     */
    fun appendDelInstructionPramas(params: HashMap<String, String>)
    fun getData(showLoader: Boolean, refreshInterval: Long?, notifyAdapter: Boolean, isFromCheckout: Boolean?)
    fun updateAndHandleClickAction(actionData: ActionItemData?, tag: String?, callback: ApiCallCallback?)
    /**
     * Unlike the other actions, this one returns a Boolean. rvData defaults to null, so callers
     * may leave it out.
     */
    fun handleClickAction(
        actionData: ActionItemData?, rvData: UniversalRvData? = null,
        rvType: RVType?, callback: ApiCallCallback?
    ): Boolean
    fun updateAdapterWithData(localAdapter: LayoutDetailsItemUpdater)
    fun setTipBottomSheetVisibility(tipBottomSheetVisible: Boolean)
    fun onOrderRatingBarClicked(orderRatingData: OrderRatingData, rating: String)
    fun cancelRefreshJob()
    fun restartPolling()
    fun onTipRiderButtonClicked(actionData: ActionItemData?, isUnAvailable: Boolean?)
    fun updateDelInstructionParams(selectedDelInstruction: String?)
    /**
     * Variables
     */
    fun isTipBottomSheetVisible(): Boolean

    /**
     * These streams are exposed as read-only LiveData, so observers cannot post values through
     * this interface.
     */
    val rvLiveData: LiveData<List<UniversalRvData>>
    val crystalResponseLiveData: LiveData<CrystalResponseV2?>
    val mapSnippetLiveData: LiveData<CrystalMapSnippetData>
    val universalListUpdateEvent: LiveData<UniversalListUpdateEvent>
    /**
     * The Bundle comes wrapped in a ConsumableEvent and may be null.
     */
    val tipRiderEvent: LiveData<ConsumableEvent<Bundle?>>
}
