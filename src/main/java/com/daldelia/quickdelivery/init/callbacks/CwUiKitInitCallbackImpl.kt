/*
 * Implements the widgetized UI kit's init callback. Cached pages pass through a lazily created
 * UniversalPageTransformer, and raw JSON responses are parsed by a transformer chosen from the
 * request url. Snippet updates and fallback pages are delegated to a registry and a helper object.
 * Cart strip height is exposed as a flow that emits a default height and then follows bottom
 * content height changes.
 */
package com.daldelia.quickdelivery.init.callbacks

import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.commonWidgetizedUiKit.init.interfaces.CwInitCallback
import com.daldelia.quickdelivery.ui.snippets.updater.SnippetUpdaterRegistry
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.google.gson.JsonElement
import com.daldelia.quickdelivery.common.helpers.FallbackResponseHelper
import com.daldelia.quickdelivery.common.helpers.InformationStripHelper
import com.daldelia.quickdelivery.ui.pagetransformer.UniversalPageTransformer
import com.daldelia.quickdelivery.ui.pagetransformer.base.PageResponseParser
import com.daldelia.quickdelivery.ui.pagetransformer.transformers.ProductCustomisationsPageTransformer
import com.daldelia.quickdelivery.ui.pagetransformer.transformers.cart.CartCwTransformer
import com.daldelia.quickdelivery.ui.pagetransformer.transformers.delete_account.DeleteAccountTransformer
import com.daldelia.quickdelivery.ui.pagetransformer.transformers.paas.PAASBottomSheetTransformer
import com.daldelia.quickdelivery.ui.pagetransformer.transformers.paas.PAASEditImageTransformer
import com.daldelia.quickdelivery.ui.pagetransformer.transformers.paas.PAASPageTransformer
import com.daldelia.quickdelivery.ui.pagetransformer.transformers.receiverDetails.ReceiverDetailsTransformer

import java.io.Serializable

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

class CwUiKitInitCallbackImpl : CwInitCallback {

    /**
     * Created on first use and then reused for every cachePage call on this instance.
     */
    private val universalPageTransformer by lazy { UniversalPageTransformer() }

    override suspend fun cachePage(
        response: CwBasePageResponse,
        apiParams: ApiParams,
        isWidgetListOngoing: Int?
    ): CwBasePageResponse? {
        // isWidgetListOngoing is passed on as confirmSnippetType, and the transformer's result is
        // returned as the cached page, even when it is null.
        return universalPageTransformer.transformPage(
            page = response,
            apiParams = apiParams,
            confirmSnippetType = isWidgetListOngoing
        )
    }

    /** The updates come from the same snippet updater registry that the library registers. */
    override fun getSnippetUpdaters(
        currentUpdatableData: UniversalRvData,
        snippetLayoutDetails: CwLayoutDetails?,
        updatePayload: Any,
        updateAction: (List<ActionItemData>) -> Unit
    ): List<ItemUpdaterHelper.UpdatePayload>? = SnippetUpdaterRegistry.collectUpdates(
        currentUpdatableData,
        snippetLayoutDetails,
        updatePayload,
        updateAction
    )

    /** The fallback page comes from FallbackResponseHelper, which keeps it per url with a ttl. */
    override suspend fun getFallbackResponse(apiParams: ApiParams): CwBasePageResponse? =
        FallbackResponseHelper.getFallbackResponse(apiParams)

    override suspend fun transformResponse(
        json: JsonElement,
        apiParams: ApiParams
    ): CwBasePageResponse? {
        // Picks the page transformer matching the request url
        val pageTransformer: PageResponseParser? = apiParams.url?.let { url ->
            when {
                // Cases are checked from top to bottom and the first match wins, so a url holding
                // several fragments gets the earliest one. For example, a url containing both
                // "delete_account" and "v5/carts" goes to DeleteAccountTransformer.
                url.contains("/v2/print/landing_page") -> PAASPageTransformer()
                url.contains("/v1/printing/decrypt") -> PAASBottomSheetTransformer(apiParams = apiParams)
                url.contains("/v1/printing/edit_image_preview") -> PAASEditImageTransformer()
                url.contains("delete_account") -> {
                    DeleteAccountTransformer(apiParams = apiParams)
                }
                url.contains("v5/carts") -> CartCwTransformer()
                // This is the only branch that tests the end of the url rather than a substring
                // anywhere in it.
                url.endsWith("product_customisation.json") -> {
                    ProductCustomisationsPageTransformer(apiParams = apiParams)
                }
                url.contains("gyftr") -> ReceiverDetailsTransformer(apiParams = apiParams)
                else -> null
            }
        }

        // A null url, or a url that matches no case, leaves pageTransformer null, so null is
        // returned and the json is never parsed.
        return pageTransformer?.parse(json)
    }

    override fun getCartStripHeightChangeFlow(
        isAerobarSupported: Boolean,
        defaultPadding: Int?
    ): Flow<Int> {
        // Emits a single height computed from defaultPadding, so collectors get a value before any
        // bottom content change arrives.
        val defaultHeightFlow = flow {
            emit(
                InformationStripHelper.calculateContentHeight(
                    defaultHeightMapping = defaultPadding,
                    isAerobarSupported = isAerobarSupported
                )
            )
        }

        // Each new bottom content height mapping is recomputed with the same aerobar flag.
        val heightChangeFlow = InformationStripHelper.getBottomContentHeight()
            .map { contentHeightMapping ->
                InformationStripHelper.calculateContentHeight(
                    contentHeightMapping = contentHeightMapping,
                    isAerobarSupported = isAerobarSupported
                )
            }

        // merge collects both flows concurrently and forwards values from either one as they
        // arrive.
        return merge(defaultHeightFlow, heightChangeFlow)
    }
}
