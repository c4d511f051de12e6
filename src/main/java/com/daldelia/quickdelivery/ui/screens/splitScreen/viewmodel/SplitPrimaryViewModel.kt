/*
 * View model for one side of a split page. It publishes a selection triple through
 * cwPrimarySnippetsSelectionState: the selected snippet with the snippets before and after it in
 * the loaded page. After each page result, onPostHandleResult computes the initial triple on the
 * main thread, then hands over to the base handling. Later calls to updateSnippetsSelectionState
 * or updateSelectedSnippetsTripleFromFirstSnippet recompute the triple from the same snippet list.
 * sendSelectionStateEvent leaves the triple alone and posts a selection-change payload to the list
 * instead.
 */
package com.daldelia.quickdelivery.ui.screens.splitScreen.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.rv.interfaces.InitialParamsProvider
import com.calvizo.calvizoCommonsKit.models.SnippetSelectionChangePayload
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.ui.repository.CwRepository
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.LayoutDetailsItemUpdater
import com.calvizo.commonWidgetizedUiKit.ui.viewmodel.CwViewModel
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.interfaces.SelectableData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SplitPrimaryViewModel(
    repository: CwRepository<*>,
    initialParamsListener: InitialParamsProvider,
    interactionProvider: BaseCalvizoSnippetInteractionProvider,
    private val pageOrientation: String,
) : CwViewModel(repository, initialParamsListener, interactionProvider) {
    /**
     * True when the latest triple came from the post-load initial selection. Only
     * updateSnippetsSelectionState sets it, and it keeps its old value on vertical pages.
     */
    var isInitialSelection = false
        private set
    /**
     * Triple order is selected, previous, next. Either neighbour is null when the selected snippet
     * sits at an edge of the list.
     */
    private val _cwPrimarySnippetsSelectionState: MutableLiveData<Triple<CwBaseSnippetModel?, CwBaseSnippetModel?, CwBaseSnippetModel?>> = MutableLiveData<Triple<CwBaseSnippetModel?, CwBaseSnippetModel?, CwBaseSnippetModel?>>()
    val cwPrimarySnippetsSelectionState: LiveData<Triple<CwBaseSnippetModel?, CwBaseSnippetModel?, CwBaseSnippetModel?>> get() = _cwPrimarySnippetsSelectionState

    /**
     * Left empty, so no TTL-based session refresh happens for this page.
     */
    override fun triggerSessionRefreshIfTtlExpired(
        forceRefresh: Boolean,
        checkTtl: Boolean,
    ) {}

    /**
     * An app refresh clears only the repository's stored data.
     */
    override fun doOnAppRefresh() {
        repository.clearAll()
    }

    /**
     * The overlay id depends on the default request params and the page orientation. It is null
     * when loadingShimmerHelper is null.
     */
    override fun getShimmerId(shouldRefreshAppStatus: Boolean): Int? =
        loadingShimmerHelper?.resolveOverlayId(
            initialParamsListener?.getInitialParams(ApiRequestType.DEFAULT),
            pageOrientation,
            shouldRefreshAppStatus,
        )

    /**
     * Wraps the change in a LayoutDetailsItemUpdater and posts it as a list event. A null data is
     * passed through as is.
     */
    fun sendSelectionStateEvent(
        data: IdentificationData? = null,
        selectionChangeType: SnippetSelectionChangePayload.SelectionChangeType,
        shouldAutoScroll: Boolean = true,
    ) {
        postUniversalListEvent(
            LayoutDetailsItemUpdater(
                SnippetSelectionChangePayload(
                    selectionChangeType,
                    data,
                    shouldAutoScroll,
                ),
            ),
        )
    }

    fun updateSnippetsSelectionState(
        selectedIdentificationData: IdentificationData? = null,
        isInitialSelection: Boolean = false,
    ) {
        // Vertical pages get no triple, and isInitialSelection is not updated for them.
        if (pageOrientation == "vertical") {
            return
        }

        this.isInitialSelection = isInitialSelection

        // A given identification that matches nothing yields -1, which is not null, so the
        // isSelected search is skipped and index 0 is used. Example: with no data and snippets [A,
        // B selected, C], index 1 gives Triple(B, A, C). With none selected, index 0 gives
        // Triple(A, null, B).
        preTransformationData.value?.second?.response?.snippets?.let { items ->
            // Falls back to the first snippet when no match is found
            val selectedIndex =
                (
                    selectedIdentificationData?.let { data ->
                        items.indexOfFirst { item ->
                            (item.data as? IdentificationDataHolder)?.identificationData == data
                        }
                    } ?: items.indexOfFirst { item ->
                        (item.data as? SelectableData)?.isSelected == true
                    }
                ).takeIf { it > -1 } ?: 0

            // With an empty snippet list, index 0 finds nothing and the previous triple stays
            // published.
            items.getOrNull(selectedIndex)?.let { selected ->
                _cwPrimarySnippetsSelectionState.value =
                    Triple(
                        selected,
                        items.getOrNull(selectedIndex.dec()),
                        items.getOrNull(selectedIndex.inc()),
                    )
            }
        }
    }

    /**
     * Publishes the selection triple that starts at [snippet], the one selected on the other side
     * of the split: the snippet with the ones before and after it in this page's snippets. Nothing
     * changes when the snippet is null or not among them.
     */
    fun updateSelectedSnippetsTripleFromFirstSnippet(snippet: CwBaseSnippetModel?) {
        if (snippet == null) return
        val items = preTransformationData.value?.second?.response?.snippets ?: return
        val identificationData = (snippet.data as? IdentificationDataHolder)?.identificationData
        // A snippet matches by reference or by equal identification data. A snippet with no
        // identification data matches only itself. At index 0 the previous slot is null.
        val index = items.indexOfFirst { item ->
            item == snippet || (
                identificationData != null &&
                    (item.data as? IdentificationDataHolder)?.identificationData == identificationData
                )
        }.takeIf { it > -1 } ?: return
        _cwPrimarySnippetsSelectionState.value =
            Triple(
                items[index],
                items.getOrNull(index.dec()),
                items.getOrNull(index.inc()),
            )
    }

    override suspend fun onPostHandleResult(
        cwPage: CwBasePageResponse?,
        apiRequestType: ApiRequestType,
    ) {
        // Runs before the super call so the initial selection state is computed from the freshly
        // loaded snippets with isInitialSelection set; on the main thread, as it sets LiveData
        // values and the response arrives on a background one.
        withContext(Dispatchers.Main) { updateSnippetsSelectionState(isInitialSelection = true) }
        super.onPostHandleResult(cwPage, apiRequestType)
    }
}
