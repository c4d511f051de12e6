/*
 * Builds a CwRvListHolder for a RecyclerView from a page response. provideRvList starts three
 * concurrent jobs on Dispatchers.IO: one for the main snippet list, one for the sticky header and
 * footer snippets, and one for the snippet list updater payloads. Each snippet passes through
 * NetworkDataCurator and then the open curateSnippet hook. The main list is then split into
 * index-aligned data and layout lists. Updater payloads are changed in place, not copied.
 */
package com.calvizo.commonWidgetizedUiKit.ui.repository.transformer

import com.calvizo.calvizoCommonsKit.base.api.interfaces.RvListProvider
import com.calvizo.commonWidgetizedUiKit.models.holder.CwRvListHolder
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.sticky.CwPageLevelStickyDetails
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.CwSnippetListUpdaterPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.base.ISnippetListUpdater
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.constants.AddChildSnippetsPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.sticky.snippet.CwStickySnippetModel
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.NetworkDataCurator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

open class CwDataTransformer : RvListProvider<CwBasePageResponse> {
    // Hook for subclasses to adjust each curated snippet; returns it unchanged by default.
    open fun curateSnippet(snippet: CwBaseSnippetModel): CwBaseSnippetModel = snippet

    /**
     * Curates each sticky snippet in its own async, and awaitAll keeps input order. A null input
     * list gives null. If the curator returns null for a snippet, the sticky wrapper stays in the
     * list with a null snippet and is not removed.
     */
    private suspend fun getStickySnippetList(snippets: List<CwStickySnippetModel>?) =
        withContext(Dispatchers.IO) {
            snippets
                ?.map { stickySnippetModel ->
                    async {
                        val curSnippetModel = NetworkDataCurator.curateSnippetModel(
                            stickySnippetModel.snippet
                        )
                        stickySnippetModel.copy(
                            snippet = curSnippetModel?.let { curateSnippet(it) }
                        )
                    }
                }?.awaitAll()
        }

    /**
     * Header and footer are curated in parallel. awaitAll returns results in argument order, so
     * list[0] is the header result and list[1] is the footer result.
     */
    suspend fun curatePageLevelComponents(
        details: CwPageLevelStickyDetails
    ) = withContext(Dispatchers.IO) {
        val headerListJob = async {
            getStickySnippetList(details.stickyHeaderSnippets)
        }
        val footerListJob = async {
            getStickySnippetList(details.stickyFooterSnippets)
        }
        val list = awaitAll(headerListJob, footerListJob)

        details.copy(
            stickyHeaderSnippets = list[0],
            stickyFooterSnippets = list[1]
        )
    }

    /**
     * Only AddChildSnippetsPayload is changed, by replacing its snippets field in place. Every
     * other payload type, and null, is left as it is.
     */
    private suspend fun updateSnippetListUpdaterPayload(
        payload: ISnippetListUpdater?
    ) = when (payload) {
        is AddChildSnippetsPayload -> {
            payload.snippets = getCuratedSnippetListSuspended(payload.snippets)
        }
        else -> {}
    }

    /**
     * The payload objects inside the map are changed in place. The same map instance is then
     * returned, so it already holds the curated snippets.
     */
    suspend fun curateSnippetListUpdaterData(
        snippetListUpdaterData: Map<String, CwSnippetListUpdaterPayload>
    ) = withContext(Dispatchers.IO) {
        val payloadList = snippetListUpdaterData.values.map { it.payload }
        payloadList.map {
            async {
                updateSnippetListUpdaterPayload(it)
            }
        }.awaitAll()

        snippetListUpdaterData
    }

    /**
     * A null result from the curator stays null. Otherwise the curateSnippet hook is applied to
     * each element in order.
     */
    suspend fun getCuratedSnippetListSuspended(
        list: List<CwBaseSnippetModel>?
    ): List<CwBaseSnippetModel>? = NetworkDataCurator
        .getCuratedSnippetListSuspended(list)
        ?.map { curateSnippet(it) }

    override suspend fun provideRvList(response: CwBasePageResponse) = withContext(Dispatchers.IO) {
        val snippetsListJob = async {
            getCuratedSnippetListSuspended(response.response?.snippets)
        }
        // With no sticky details, no job is started and pageLevelStickyDetails ends up null.
        val pageLevelComponentsJob = response.response?.pageLevelComponents?.sticky?.let {
            async {
                curatePageLevelComponents(it)
            }
        }
        val updaterDataJob = async {
            // If the updater map is missing, the job finishes with null instead of calling the
            // curator.
            curateSnippetListUpdaterData(response.response?.snippetListUpdaterData
                ?: return@async null)
        }
        val snippetsList = snippetsListJob.await()
        val layoutDetailsList = arrayListOf<CwLayoutDetails>()
        val dataList = arrayListOf<UniversalRvData>()
        val pageLevelComponent = pageLevelComponentsJob?.await()
        val snippetListUpdaterData = updaterDataJob.await()

        // Snippets with null data are skipped together with their layout, so dataList and
        // layoutDetailsList stay the same length and aligned by index. Example: A(data, no
        // layout), B(no data), C(data, layout) gives data [A, C] and layouts [CwLayoutDetails(),
        // C's layout].
        snippetsList?.forEach {
            it.data?.let { data ->
                dataList.add(data)
                layoutDetailsList.add(it.layoutDetails ?: CwLayoutDetails())
            }
        }
        // The updater map is passed as a new mutable copy made by toMutableMap, not as the curated
        // map instance itself.
        CwRvListHolder(
            itemList = dataList,
            layoutDetails = layoutDetailsList,
            pagination = response.response?.pagination,
            pageLevelStickyDetails = pageLevelComponent,
            snippetListUpdaterData = snippetListUpdaterData?.toMutableMap()
        )
    }
}
