/*
 * Defines the dashboard view model contract that the screen observes. It exposes LiveData for the
 * header, the list items, the pills and the overlay, plus a single-fire event for actions. It also
 * receives API-call callbacks and pill clicks, and tracks paging state through hasMore and
 * requestType.
 */
package com.zomato.walletkit.wallet.dashboard.domainComponents

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.pill.genericPill.GenericPillData
import com.zomato.ui.lib.organisms.snippets.pill.genericPill.GenericPillView

interface ZWalletDashboardViewModel: ApiCallCallback, GenericPillView.PillClickListener {
    val headerLD: LiveData<HeaderData>


    /**
     * The dashboard's list items as a resource: loading, the refreshed items, or an error.
     */
    val refreshLD: MutableLiveData<Resource<List<UniversalRvData>>>

    /**
     * SingleLiveEvent delivers each action once, so an observer that subscribes again does not
     * replay it.
     */
    val actionItemDataLD: SingleLiveEvent<ActionItemData>
    fun setHasMore(value: Boolean)
    val overlayLD: LiveData<NitroOverlayData>
    val hasMore: Boolean
    /**
     * pillsLD is publicly mutable. refreshLD is too, and ZWalletDashboardExceptionHandler posts
     * errors to it directly.
     */
    val pillsLD : MutableLiveData<List<GenericPillData>>
    val requestType: RequestType

    fun handleClickAction(actionItemData: ActionItemData)
    fun refreshDashboard(requestType: RequestType, data: GenericRefreshData?)

}
