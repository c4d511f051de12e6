package com.calvizo.commonWidgetizedUiKit.init.interfaces

import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

interface CwInitCallback {
    /**
     * The ttl is nullable, so callers may pass no expiry.
     */
    suspend fun cachePage(result: CwBasePageResponse, apiParams: ApiParams, ttl: Int?): Serializable?

    /**
     * The updates that the host's snippet updaters make to a snippet's data for an update payload;
     * follow-up actions go to [updateAction] instead of being run here.
     */
    fun getSnippetUpdaters(
        currentUpdatableData: UniversalRvData,
        snippetLayoutDetails: CwLayoutDetails?,
        updatePayload: Any,
        updateAction: (List<ActionItemData>) -> Unit
    ): List<ItemUpdaterHelper.UpdatePayload>?
}
