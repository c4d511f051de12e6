/*
 * Turns a fetched page response into a recycler-view list holder on the IO dispatcher. Curating
 * snippets, sticky page-level components and snippet-list updater data start as concurrent child
 * coroutines. The holder is built only after all of them have been awaited, pairing each non-null
 * snippet with its layout details.
 */
package com.daldelia.quickdelivery.ui.screens.pdp.transformer

import com.calvizo.commonWidgetizedUiKit.models.holder.CwRvListHolder
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.repository.transformer.CwDataTransformer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class CustomiseProductDataTransformer : CwDataTransformer() {

    override suspend fun provideRvList(response: CwBasePageResponse): CwRvListHolder {
        // Inside withContext, a failure in any async child cancels the other children and is
        // rethrown from provideRvList.
        return withContext(Dispatchers.IO) {

                val snippetsListJob = async {
                    getCuratedSnippetListSuspended(response.response?.snippets)
                }

                // This job is null when the response has no sticky section, so no coroutine starts
                // and pageLevelStickyDetails stays null.
                val pageLevelComponentsJob = response.response?.pageLevelComponents?.sticky?.let { pageLevelComponents ->
                    // Short delay before curating the sticky page-level components
                    async {
                        delay(50)
                        curatePageLevelComponents(pageLevelComponents)

                    }
                }

                // This job always starts but yields null when the response has no updater data.
                val snippetListUpdaterDataJob = async {
                    response.response?.snippetListUpdaterData?.let {
                        curateSnippetListUpdaterData(it)
                    }
                }

                // The awaits run in a fixed order, but all the jobs are already running, so the
                // total wait is about that of the slowest job.
                val snippetListResponse = snippetsListJob.await()
                val pageLevelComponents = pageLevelComponentsJob?.await()
                val snippetListUpdaterData = snippetListUpdaterDataJob.await()


                val items = mutableListOf<UniversalRvData>()
                val layoutDetails = mutableListOf<CwLayoutDetails>()

                // Drops entries with null data and their layout details too, so items and
                // layoutDetails keep equal length and matching indexes; missing details become
                // default ones, as the base transformer does.
                snippetListResponse?.forEach {
                    val data = it.data
                    if(data != null) {
                        items.add(data)
                        layoutDetails.add(it.layoutDetails ?: CwLayoutDetails())
                    }
                }

                // Pagination passes straight through from the response, and toMap turns any
                // updater data into a map.
                CwRvListHolder(
                        itemList = items,
                        layoutDetails = layoutDetails,
                        pagination = response.response?.pagination,
                        pageLevelStickyDetails = pageLevelComponents,
                    snippetListUpdaterData = snippetListUpdaterData?.toMap(),
                )

        }
    }
}
