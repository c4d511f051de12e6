/*
 * Loads the print landing page from PrintAPI and turns the response's objects into a list holder
 * of widgets for display.
 */
package com.daldelia.quickdelivery.ui.screens.print.repositories

import com.calvizo.calvizoCommonsKit.base.api.interfaces.RvListHolder
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.daldelia.quickdelivery.ui.WidgetTransformers
import com.daldelia.quickdelivery.ui.screens.print.models.PrintActivityResponse

class CalvizoLandingPageRepository : BaseCalvizoPrintRepo() {
    /**
     * Both params and shouldRefresh are ignored, so each call requests loadLandingPage with no
     * arguments.
     */
    override suspend fun fetchPageWithRefresh(
        params: ApiParams?,
        shouldRefresh: Boolean
    ): PrintActivityResponse =
        service.loadLandingPage()

    override suspend fun provideRvList(data: PrintActivityResponse): RvListHolder? {
        val response = data
        return RvListHolder(
            itemList = WidgetTransformers.transform(response.objects.orEmpty())
        )
    }
}
