/*
 * Drives the detail side of the split screen on top of CwViewModel. When pageBehaviour is
 * "collapsible", it keeps layout details on clear, never bypasses stateful caching for the detail
 * page, and updates default requests with ItemsAfterIdUpdater anchored at "category_grid". Two
 * LiveData flags tell observers about app refreshes and checkout ETA changes. Snippets are curated
 * in two passes: first NetworkDataCurator, then the repository's dataTransformer.
 */
package com.daldelia.quickdelivery.ui.screens.splitScreen.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calvizo.calvizoCommonsKit.base.api.interfaces.RvListHolder
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.rv.interfaces.InitialParamsProvider
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.utils.eta.EtaCache
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.NetworkDataCurator
import com.calvizo.commonWidgetizedUiKit.ui.viewmodel.CwViewModel
import com.daldelia.quickdelivery.base.rv.updater.ItemsAfterIdUpdater
import com.daldelia.quickdelivery.ui.screens.splitScreen.repository.SplitPageRepository
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.interfaces.PaymentOptionCallbacks

class SplitDetailViewModel(
    override val repository: SplitPageRepository,
    override val initialParamsListener: InitialParamsProvider,
    interactionProvider: BaseCalvizoSnippetInteractionProvider,
    private val pageBehaviour: String? = null,
    val isHorizontalPrimarySectionEnabled: Boolean = false
) : CwViewModel(repository, initialParamsListener, interactionProvider) {

    /**
     * Each of these flags only ever posts true, so observers treat every emission as an event and
     * do not read the value.
     */
    private val _onAppRefreshMutableLiveData = MutableLiveData<Boolean>()
    private val _checkoutEtaUpdatedLiveData = MutableLiveData<Boolean>()
    val onAppRefreshLiveData: LiveData<Boolean>
        get() = _onAppRefreshMutableLiveData
    val checkoutEtaUpdatedLiveData: LiveData<Boolean>
        get() = _checkoutEtaUpdatedLiveData

    override fun clearLayoutDetails() {
        // Collapsible pages keep their layout details across a clear; every other page uses the
        // base behaviour.
        if (pageBehaviour != "collapsible") {
            super.clearLayoutDetails()
        }
    }

    override fun doOnAppRefresh() {
        repository.clearAll()
        _onAppRefreshMutableLiveData.postValue(true)
    }

    override fun fetchInitialData(
        bypassStatefulCaching: Boolean,
        bypassStatefulCachingForDetailPage: Boolean
    ) {
        super.fetchInitialData(
            bypassStatefulCaching,
            if (pageBehaviour == "collapsible") {
                false
            } else {
                bypassStatefulCachingForDetailPage
            }
        )
    }

    override fun getAdapterUpdater(
        requestType: ApiRequestType,
        rvListHolder: RvListHolder
    ): PaymentOptionCallbacks =
        if (requestType == ApiRequestType.DEFAULT && pageBehaviour == "collapsible") {
            ItemsAfterIdUpdater(
                rvListHolder.itemList,
                this,
                "category_grid"
            )
        } else {
            super.getAdapterUpdater(requestType, rvListHolder)
        }

    fun getCuratedSnippet(baseSnippetModel: CwBaseSnippetModel?): CwBaseSnippetModel? {
        val dataTransformer = repository.dataTransformer
        // If NetworkDataCurator drops the model, null is returned and the dataTransformer is never
        // called.
        return NetworkDataCurator.curateSnippetModel(baseSnippetModel)?.let { dataTransformer.curateSnippet(it) }
    }

    /**
     * The list can be null and is passed straight to curateSnippetModels. Entries in the result
     * may be null when the dataTransformer rejects a snippet.
     */
    fun getCuratedSnippetList(snippetList: List<CwBaseSnippetModel>?): List<CwBaseSnippetModel?>? =
        snippetList.let {
            repository.let { repo ->
                repo.dataTransformer.let { dataTransformer ->
                    NetworkDataCurator.curateSnippetModels(it)?.map { snippetModel ->
                        dataTransformer.curateSnippet(snippetModel)
                    }
                }
            }
        }

    override fun getShimmerId(isRefresh: Boolean): Int? {
        // The shimmer layout follows the primary section's orientation. The base id is used when
        // there is no loadingShimmerHelper or it resolves nothing.
        return loadingShimmerHelper?.resolveOverlayId(
            initialParamsListener?.getInitialParams(ApiRequestType.DEFAULT),
            if (isHorizontalPrimarySectionEnabled) "horizontal" else "vertical",
            isRefresh
        ) ?: super.getShimmerId(isRefresh)
    }

    override fun onCheckoutEtaUpdated() {
        super.onCheckoutEtaUpdated()
        // Base ETA handling runs first, so observers reacting to this flag see the updated state,
        // for example through imageData.
        _checkoutEtaUpdatedLiveData.postValue(true)
    }

    /**
     * The image of the page's ETA strip: the default ETA badge's image while a checkout ETA is
     * known, else null (which hides the strip's image).
     */
    @Suppress("UNUSED_PARAMETER")
    fun imageData(context: Context?): ImageData? {
        // A missing, zero or negative checkout ETA hides the image.
        EtaCache.checkoutEta?.takeIf { it > 0 } ?: return null
        val badges = EtaCache.defaultBadges?.get("Default") ?: return null
        val badge = badges["Default"] ?: return null
        // An explicit imageData wins; otherwise an ImageData is built from imageUrl, and null is
        // returned when neither is set.
        return badge.imageData ?: badge.imageUrl?.let { ImageData(url = it) }
    }
}
