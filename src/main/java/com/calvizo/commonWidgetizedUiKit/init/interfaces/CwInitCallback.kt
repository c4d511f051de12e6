package com.calvizo.commonWidgetizedUiKit.init.interfaces

import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.google.gson.JsonElement
import kotlinx.coroutines.flow.Flow

interface CwInitCallback {
    /**
     * The cache page id is nullable, so callers may pass none.
     */
    suspend fun cachePage(baseResponse: CwBasePageResponse, params: ApiParams, cachePageId: Int?): CwBasePageResponse?

    /**
     * The response kept for these params to show when the page can't be loaded; null when there
     * is none.
     */
    suspend fun getFallbackResponse(apiParams: ApiParams): CwBasePageResponse?

    /**
     * Turns the raw response of a non-layout url into a page response; null when no page
     * transformer handles the url.
     */
    suspend fun transformResponse(json: JsonElement, apiParams: ApiParams): CwBasePageResponse?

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

    /**
     * The height that the host's bottom strips (cart strip, information strips) take over a page,
     * starting from the page's own bottom padding and again on each change; a page keeps its list
     * clear of it.
     */
    fun getCartStripHeightChangeFlow(isAerobarSupported: Boolean, defaultPadding: Int?): Flow<Int>
}
