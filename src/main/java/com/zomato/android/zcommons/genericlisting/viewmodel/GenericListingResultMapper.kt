package com.zomato.android.zcommons.genericlisting.viewmodel

import androidx.arch.core.util.Function
import com.zomato.android.zcommons.genericlisting.data.GenericListingResponse
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.CommonsUtils
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.interfaces.OnViewClickListener
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Maps the generic listing repository's responses for [GenericListingViewModel2].
 *
 * Variant 0 maps the page response: it shows the loading or error overlay (whose retry reloads
 * the page) while there is no page, and on success hides the overlay and publishes each part of
 * the page (header, list, bottom buttons, blockers, background, polling) on the view model's live
 * data; the mapped value is the response itself. Variant 1 maps a poll response to the page's new
 * list of items (null while there is none), which the page diffs into its list.
 */
class GenericListingResultMapper(
    private val viewModel: GenericListingViewModel2,
    private val variant: Int
) : Function<Resource<GenericListingResponse>, Any?> {

    override fun apply(resource: Resource<GenericListingResponse>): Any? = when (variant) {
        0 -> mapPageResponse(resource)
        else -> mapPollResponse(resource)
    }

    private fun mapPageResponse(resource: Resource<GenericListingResponse>): GenericListingResponse? {
        when (resource.status) {
            Resource.Status.LOADING -> {
                viewModel.overlayData.value = CommonsUtils.createNitroOverlayData(isLoading = true)
            }
            Resource.Status.ERROR -> {
                // Offset 1 is the page's shown, non-loading overlay state; its retry reloads the page.
                viewModel.overlayData.value = NitroOverlayData().apply {
                    horizontalOffset = 1
                    refreshClickListener = OnViewClickListener(RetryClickListener(viewModel, 0)::onClick)
                }
            }
            Resource.Status.SUCCESS -> {
                val response = resource.data
                // A default overlay has offset 0, which hides it.
                viewModel.overlayData.value = NitroOverlayData()
                if (response != null) {
                    publish(response)
                }
            }
        }
        return resource.data
    }

    private fun publish(response: GenericListingResponse) {
        val results = results(response)
        viewModel.snippets = results
        viewModel.cachedFlag = response.useStaggered
        response.headerTitle?.let { viewModel.headerData.value = it }
        viewModel.buttonData.value = response.bottomButton
        viewModel.bottomButtonData.value = response.bottomButtonContainer
        response.blockerItems?.let { viewModel.blockerItems.value = it }
        viewModel.colorData.value = response.bgColor
        viewModel.pollingData.value = response.genericListingResponseData?.pollingData
        viewModel.rvData.value = buildItems(results)
    }

    private fun mapPollResponse(resource: Resource<GenericListingResponse>): List<UniversalRvData>? {
        if (resource.status != Resource.Status.SUCCESS) return null
        val response = resource.data ?: return null
        val results = results(response)
        viewModel.snippets = results
        return buildItems(results)
    }

    /**
     * Top-level results first; the nested response's results are the fallback.
     */
    private fun results(response: GenericListingResponse): List<SnippetResponseData>? =
        response.results?.takeIf { it.isNotEmpty() } ?: response.genericListingResponseData?.results

    private fun buildItems(results: List<SnippetResponseData>?): List<UniversalRvData>? =
        UiLibBridge.delegate?.buildTabSnippetDefaults(results)?.filterNotNull()
}
