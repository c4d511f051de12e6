/*
 * Turns a Gson-deserialized multi-offer strip configuration into the MultipleOfferStripSnippetData
 * that the snippet renders. transformToCuratedData forwards the input wrapper's fields to
 * generateMultiOfferStripSnippetResponse. That method takes offers from uiStateMap or from the
 * information strip rules in the default preferences manager state, and builds carousel items with
 * MultiOfferStripUpdateHandler and the cart's offer maps. It then starts the carousel on the last
 * added product. Shared state from CartStateHolder and the rules state is read on each call.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.base.data.InformationStripOffers
import com.calvizo.calvizoCommonsKit.base.data.PromoRuleSetData
import com.calvizo.calvizoCommonsKit.base.data.RuleSetBlockUiData
import com.calvizo.calvizoCommonsKit.cart.CartStateHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet.IndicatorConfig
import com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet.MultipleOfferStripSnippetData
import com.calvizo.calvizoCommonsKit.utils.extensions.findIndexById
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.common.helpers.MultiOfferStripUpdateHandler
import com.daldelia.quickdelivery.common.helpers.OffersRelatedMaps
import com.daldelia.quickdelivery.service.store.informationStripRuleset.selectors.InformationStripRulesSelectors
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class MultiOfferStripDataWrapper(
    @Expose
    @SerializedName("bg_color_hex")
    val bgColorHex: String?,
    @Expose
    @SerializedName("elevation")
    val elevation: Float?,
    @Expose
    @SerializedName("top_radius")
    val topRadius: Float? = null,
    @Expose
    @SerializedName("indicator_config")
    val indicatorConfig: IndicatorConfig? = null,
    @Expose
    @SerializedName("identity")
    override var identificationData: IdentificationData? = null,
    @Expose
    @SerializedName("ui_state_map")
    val uiStateMap: Map<String, Map<String, RuleSetBlockUiData>>? = null,
    @Expose @SerializedName("height") val height: Int? = null,
) : CuratedDataTransformer, UniversalRvData, IdentificationDataHolder {
    /**
     * The informationStripData default reads the current rules state on each call that omits it,
     * and transformToCuratedData always omits it.
     */
    private fun generateMultiOfferStripSnippetResponse(
        bgColorHex: String? = null,
        topRadius: Float? = null,
        indicatorConfig: IndicatorConfig? = null,
        elevation: Float? = 0f,
        informationStripData: PromoRuleSetData? = InformationStripRulesSelectors.selectInformationStripRulesState(
            getDefaultPreferencesManager().state
        ).informationStripData,
        identificationData: IdentificationData? = null,
        uiStateMap: Map<String, Map<String, RuleSetBlockUiData>>? = null,
    ): MultipleOfferStripSnippetData {
        // A supplied uiStateMap takes priority over the stored rule set and also forces a refresh
        // of the built items.
        val isOffersList = uiStateMap != null
        val multiOfferMapper = MultiOfferStripUpdateHandler()
        // Each uiStateMap entry becomes one offer named by its key, so {"a": …, "b": …} gives
        // offers "a" and "b"; when neither source is present, offersList is null.
        val offersList = uiStateMap?.map {
            InformationStripOffers(offerId = it.key, stateMap = it.value)
        } ?: informationStripData?.multipleRuleSet?.let { multipleRuleSet ->
            multiOfferMapper.getSortedInformationStripOffers(multipleRuleSet)
        }
        // Missing cart action events fall back to empty maps.
        val offerMaps =
            OffersRelatedMaps(
                offerUiStateMap = CartStateHolder.actionEvents.value?.offerUiStateMap ?: HashMap(),
                offerUnlockMap = CartStateHolder.actionEvents.value?.offerUnlockMap ?: HashMap()
            )
        // An empty item list is turned into null.
        val carouselItemList = multiOfferMapper.buildOfferCarouselItems(
            snippets = offersList,
            offersRelatedMaps = offerMaps,
            isPartialCalculation = InformationStripRulesSelectors.selectInformationStripRulesState(
                getDefaultPreferencesManager().state
            ).isAeroBarVisible,
            forceRefresh = isOffersList
        ).takeIf { it.isNotEmpty() }

        // This is the index of the item matching the last added product id; it is 0 when there are
        // no items or the lookup gives null.
        val currentlyRenderingOfferIndex =
            carouselItemList?.let { findIndexById(CartStateHolder.lastAddedProductId.value, it) } ?: 0
        val unionId =
            CartStateHolder.lastAddedProductId.value

        // An explicit indicatorConfig is used unchanged; otherwise the rule-set config, or a new
        // IndicatorConfig, is copied with its position forced to RIGHT and its indicator text
        // style replaced.
        return MultipleOfferStripSnippetData(
            items = carouselItemList,
            indicatorConfig = indicatorConfig
                ?: (informationStripData?.containerUi?.indicatorConfig ?: IndicatorConfig()).copy(
                    position = "RIGHT",
                    indicatorText = TextData(
                        text = "", colorData = ColorData(color = "grey", shade = "700"),
                        sizeData = TextSizeData(size = "medium", weight = "200")
                    )
                ),
            elevation = elevation,
            bgColorHex = bgColorHex,
            currentSnippetId = unionId,
            uiStateMap = uiStateMap,
            height = height,
            currentPosition = currentlyRenderingOfferIndex,
        ).also { snippetData ->
            snippetData.topRadius = topRadius
            // A fixed id is assigned when no identity is given.
            snippetData.identificationData = identificationData ?: IdentificationData(
                "multi_offer_strip_snippet_id", null
            )
        }
    }

    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData {
        // Plain let means input that is not a wrapper still yields a snippet, with every forwarded
        // field null and elevation null rather than the 0f default.
        return (data as? MultiOfferStripDataWrapper).let {
            generateMultiOfferStripSnippetResponse(
                bgColorHex = it?.bgColorHex,
                topRadius = it?.topRadius,
                indicatorConfig = it?.indicatorConfig,
                elevation = it?.elevation,
                identificationData = it?.identificationData,
                uiStateMap = it?.uiStateMap
            )
        }
    }
}
