/*
 * Handles three information-strip actions. MakeAppInfoCall fetches the rule set for the current
 * cart on the IO dispatcher, caches the cart preview template and dispatches SetNewRuleSet with
 * BxGy configs keyed by tag. UpdateInfoStripData turns strip data into an OfferStripChangePayload,
 * posts it to CartStateHolder.actionEvents, and then dispatches SetStripVisibility.
 * ClearSavedRuleSet dispatches Reset. State is shared through singletons such as CartStateHolder,
 * InstantCartHelper, preferences and the page cache, and any other action returns false.
 */
package com.daldelia.quickdelivery.service.store.informationStripRuleset.actionHandler

import com.calvizo.calvizoCommonsKit.base.data.PromoRuleSetData
import com.calvizo.calvizoCommonsKit.models.evaluator.BxGyConfig
import com.calvizo.calvizoCommonsKit.models.evaluator.DynamicOfferCampaign
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.DispatchingActionLambda
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip.MultiActionLambda
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.CwCacheManager
import com.calvizo.droidflux.interfaces.ActionHandler
import com.calvizo.droidflux.interfaces.Action
import com.calvizo.preferences.PreferencesManager
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.base.cart.CartDataProvider
import com.daldelia.quickdelivery.base.cart.InstantCartHelper
import com.daldelia.quickdelivery.base.cart.appinformation.AppInformationRepository
import com.daldelia.quickdelivery.base.cart.appinformation.models.InformationRuleSetRequest
import com.daldelia.quickdelivery.base.cart.appinformation.models.InformationRuleSetResponse
import com.daldelia.quickdelivery.common.helpers.MultiOfferStripUpdateHandler
import com.daldelia.quickdelivery.common.ruleEvaluator.base.RuleEngine
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.daldelia.quickdelivery.service.store.informationStripRuleset.actions.InformationStripRulesAction
import com.daldelia.quickdelivery.ui.pagetransformer.transformers.cart_preview.CartPreviewPageTransformer
import com.daldelia.quickdelivery.ui.screens.cart.utils.CartUtils
import com.zomato.commons.helpers.CommonUtils
import com.zomato.ui.atomiclib.data.IdentificationData
import com.calvizo.calvizoCommonsKit.cart.CartStateHolder
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.OfferStripChangePayload
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class InformationStripActionHandler : ActionHandler() {

    /**
     * The strip handler is built on first access, and only the UpdateInfoStripData branch reaches
     * it.
     */
    private val multiOfferStripHandlerLazy = lazy { MultiOfferStripUpdateHandler() }

    private val multiOfferStripHandler by multiOfferStripHandlerLazy

    /**
     * Returns true for the three handled action kinds and false otherwise. The dispatch function
     * takes an action, an optional success callback that receives a result map, and an optional
     * error callback.
     */
    override suspend fun handleAction(
        action: Action,
        dispatch: (Action, ((Map<String, Any?>) -> Unit)?, ((Throwable) -> Unit)?) -> Unit
    ): Boolean {
        return when (action) {
            is InformationStripRulesAction.MakeAppInfoCall -> {
                // The network and cache work runs on Dispatchers.IO. The caller stays suspended
                // until that work ends, so true is returned only after SetNewRuleSet has been
                // dispatched or the fallback page has been cached.
                withContext(Dispatchers.IO) {
                    try {
                        val pageResponse = fetchUpdatedInformationRuleSet(action.cartId)
                        // A missing campaign list gives an empty config map rather than a failure.
                        val campaigns = pageResponse?.campaigns ?: ArrayList()
                        val bxgyConfigs = groupBxGyConfigsByTag(campaigns)

                        // The success callback passes the result map to a DispatchingActionLambda
                        // built from the same configs and response that fed SetNewRuleSet.
                        dispatch(
                            InformationStripRulesAction.SetNewRuleSet(
                                clearRemovedOfferStates(pageResponse.promoRuleSetData),
                                bxgyConfigs
                            ),
                            { DispatchingActionLambda(bxgyConfigs, 10, pageResponse, dispatch)(it) },
                            null
                        )
                    } catch (e: Exception) {
                        // Any exception thrown in the try block, from the fetch or from the
                        // dispatch, is logged at debug level. The fallback cart preview page is
                        // then cached, and no SetNewRuleSet is dispatched.
                        Timber.d(e)
                        val fallbackPage = CartPreviewPageTransformer.loadFallbackPage()
                        cachePageResponse(fallbackPage)
                    }
                }
                true
            }

            is InformationStripRulesAction.UpdateInfoStripData -> {
                val multiOfferStripHandler = multiOfferStripHandler
                val multiOfferStripData = multiOfferStripHandler.getSortedInformationStripOffers(
                    action.informationStripData?.multipleRuleSet
                )
                var offersRelatedMap = multiOfferStripHandler.getOffersRelatedMap(
                    multiOfferStripData
                )

                // The related map is refined only when the first pass produced one. A null map
                // stays null, and the payload below then uses empty maps in its place.
                offersRelatedMap?.let {
                    offersRelatedMap = multiOfferStripHandler.getUpdatedOffersRelatedMaps(
                        multiOfferStripData,
                        it
                    )
                }
                // Carousel items are calculated partially whenever the aero bar is visible, and
                // they are never force-refreshed from this path.
                val carouselItems = multiOfferStripHandler.buildOfferCarouselItems(
                    snippets = multiOfferStripData,
                    offersRelatedMaps = offersRelatedMap,
                    isPartialCalculation = action.isAeroBarVisible,
                    forceRefresh = false
                )
                val nudgeData = multiOfferStripHandler.createNudgeData(
                    data = action.informationStripData
                        ?.containerUi
                        ?.rightNudgeData
                )

                // The fixed identification id routes the payload to the multi offer strip snippet.
                // switchToSnippetId comes from the new carousel items, while scrollToSnippetId
                // reuses the focused offer already held in CartStateHolder.
                val changePayload = OfferStripChangePayload(
                    identificationData = IdentificationData(
                        "multi_offer_strip_snippet_id",
                        null
                    ),
                    offerUiStateMap = offersRelatedMap?.offerUiStateMap ?: hashMapOf(),
                    offerUnlockMap = offersRelatedMap?.offerUnlockMap ?: hashMapOf(),
                    offerCardList = carouselItems,
                    nudge = nudgeData,
                    switchToSnippetId = multiOfferStripHandler.getFocusedOfferId(
                        items = carouselItems
                    ),
                    confettiAnimation = multiOfferStripHandler.getTopUnlockAnimationData(
                        action.informationStripData?.containerUi?.promoUnlockAction
                    ),
                    scrollToSnippetId = CartStateHolder.focusedOfferId.value,
                    source = action.source
                )
                // The payload is posted before the cache change, the preview conversion and the
                // visibility dispatch.
                CartStateHolder.actionEvents.postValue(changePayload)
                // Receives true when the action carries no cart items, whether the list is null or
                // empty.
                InstantCartHelper.handleCacheChange(action.cartItems.isNullOrEmpty())

                CartPreviewPageTransformer.convertResponse(
                    cartItems = action.cartItems
                )

                // The cart strip shows only when the "default" count in the quantity evaluator is
                // above zero, and a missing key counts as 0. For example, default=2 shows it and
                // no entry hides it. The information strip shows only when the carousel is
                // non-empty.
                dispatch(
                    InformationStripRulesAction.SetStripVisibility(
                        isAeroBarVisible = action.isAeroBarVisible,
                        isCartStripVisible = (RuleEngine.quantityEvaluator.value.getDataHolder().values["default"] ?: 0) > 0,
                        isInformationStripVisible = !CommonUtils.isEmpty(carouselItems)
                    ),
                    null,
                    null
                )
                true
            }

            is InformationStripRulesAction.ClearSavedRuleSet -> {
                // Reset's success callback forwards its result map to a MultiActionLambda wrapping
                // the same dispatch.
                dispatch(
                    InformationStripRulesAction.Reset,
                    { MultiActionLambda(dispatch, 24)(it) },
                    null
                )
                true
            }

            else -> false
        }
    }

    /**
     * Mutates the given rule set in place and returns the same object, or null for null input. An
     * offer whose id is in the stored "removed_multi_offer_strip_items" set gets an empty
     * stateMap. For example, with the set {A} and offers A and B, only A is cleared. A null set
     * clears nothing.
     */
    private fun clearRemovedOfferStates(data: PromoRuleSetData?): PromoRuleSetData? {
        val removedOfferIds = PreferencesManager
            .getPreferences()
            .getStringSet("removed_multi_offer_strip_items", emptySet())

        data?.multipleRuleSet?.forEach { offers ->
            if (removedOfferIds?.contains(offers.offerId) == true) {
                offers.stateMap = hashMapOf()
            }
        }

        return data
    }

    /**
     * Builds the request from the cart items and print configs held in CartDataProvider, then
     * calls the service. The response is then applied in order: checked-out cart check, page
     * actions, template cache, instant cart TTL and refresh, then widgets.
     */
    private suspend fun fetchUpdatedInformationRuleSet(cartId: String): InformationRuleSetResponse {
        // A non-numeric id becomes null in the request. For example, "42" gives 42 and "abc" gives
        // null, while the original string is still used for the checkout check.
        val local_cart_id = cartId.toLongOrNull()

        val items = CartDataProvider.getCartItems()
            .map { cartItem ->
                InformationRuleSetRequest.Item(
                    productId = cartItem.productId,
                    quantity = cartItem.quantity,
                    meta = cartItem.meta,
                    productName = cartItem.productName,
                    price = cartItem.price,
                    mrp = cartItem.mrp,
                    unit = cartItem.unit,
                    inventory = cartItem.inventory,
                    imageUrl = cartItem.imageUrl,
                    merchantType = cartItem.merchantType,
                    groupId = cartItem.groupId
                )
            }
        val printConfigs = CartDataProvider.getPrintConfigs()
        val request = InformationRuleSetRequest(
            cartId = local_cart_id,
            items = items,
            printConfigList = printConfigs
        )

        val pageResponse = AppInformationRepository().service.fetchInformationRuleSet(request)

        val cartData = pageResponse.basicCartMeta?.cartData
        CartUtils.checkAndClearCheckedOutCart(
            cartData = cartData,
            cartId = cartId
        )

        // Page actions are converted before being handed over. When the response has no actions,
        // null is passed.
        ActionManager.handleActions(null, pageResponse.pageActions?.map { it.toActionItemData() })
        cachePageResponse(pageResponse.cwCartPreviewTemplate)

        // The TTL is stored before the refresh, so the refresh runs with the new value already in
        // place.
        InstantCartHelper.cacheTtlMillis = pageResponse.instantCart?.ttl
        if (InstantCartHelper.isActive) {
            InstantCartHelper.refreshInstantCart()
        }
        InstantCartHelper.widgets = pageResponse.cartWidgetsSkeleton
        return pageResponse
    }

    /**
     * Keeps only campaigns of type "bxgy" whose data is a BxGyConfig with a non-null tag. When two
     * configs share a tag, associateBy keeps the later one. For example, two configs tagged "t1"
     * leave just the second.
     */
    private fun groupBxGyConfigsByTag(campaigns: List<DynamicOfferCampaign>): HashMap<String, BxGyConfig> {
        return campaigns
            .filter { campaign ->
                campaign.data is BxGyConfig && campaign.type == "bxgy" &&
                    campaign.data?.tag != null
            }
            .mapNotNull { it.data as? BxGyConfig }
            .associateBy({ it.tag ?: "" }, { it })
            .let(::HashMap)
    }

    /**
     * A null template is replaced by the fallback preview page, and any exception here is logged
     * rather than rethrown, so callers never fail on caching.
     */
    private fun cachePageResponse(cwAppInformationResponse: CwBasePageResponse?) {
        try {
            if (cwAppInformationResponse != null) {
                // The page is stored with the transformer's unmodified API params, and errors
                // reported through onError are only logged.
                CwCacheManager.fetchPage(
                    cwBasePageResponse = cwAppInformationResponse,
                    apiParams = CartPreviewPageTransformer.getUnmodifiedParams(),
                    onError = { Timber.d(it) }
                )
            } else {
                // No template in the response: cache the fallback cart preview page instead
                cachePageResponse(CartPreviewPageTransformer.loadFallbackPage())
            }
        } catch (e: Exception) {
            Timber.d(e)
        }
    }
}
