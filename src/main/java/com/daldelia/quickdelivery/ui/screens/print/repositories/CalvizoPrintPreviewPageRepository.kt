/*
 * Loads the print preview page from PrintAPI with the caller's request params and converts the
 * returned objects into a widget list holder.
 */
package com.daldelia.quickdelivery.ui.screens.print.repositories

import com.calvizo.calvizoCommonsKit.base.api.interfaces.RvListHolder
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.daldelia.quickdelivery.ui.WidgetTransformers
import com.daldelia.quickdelivery.ui.screens.print.models.PrintActivityResponse

class CalvizoPrintPreviewPageRepository : BaseCalvizoPrintRepo() {
    /**
     * Body params go through as null when params or its body map is null, while missing query
     * params become an empty map; shouldRefresh is unused.
     */
    override suspend fun fetchPageWithRefresh(
        params: ApiParams?,
        shouldRefresh: Boolean
    ): PrintActivityResponse =
        service.loadPreviewPage(params?.bodyParamsMap, params?.queryParamsMap.orEmpty())

    override suspend fun provideRvList(data: PrintActivityResponse): RvListHolder {
        val response = data
        return RvListHolder(
            itemList = WidgetTransformers.transform(response.objects.orEmpty())
        )
    }
}
